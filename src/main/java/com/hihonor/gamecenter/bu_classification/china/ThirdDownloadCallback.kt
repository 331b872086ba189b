/*
 * Adapts the classification download-click interface to the fragment, so each clicked app is
 * passed unchanged to the fragment's dealDownloadClick handler.
 */
package com.hihonor.gamecenter.bu_classification.china

import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.bu_classification.china.inter.IClassificationDownloadInterface

internal class ThirdDownloadCallback(private val fragment: ThirdClassificationFragment) :
    IClassificationDownloadInterface {
    override fun dealDownloadClickCallback(appInfoBean: AppInfoBean) {
        fragment.dealDownloadClick(appInfoBean)
    }
}
