/*
 * Bridges the classification download interface to the fragment, forwarding every clicked app
 * unchanged to its dealDownloadClick method.
 */
package com.hihonor.gamecenter.bu_classification.china

import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.bu_classification.china.inter.IClassificationDownloadInterface

internal class ThirdDownloadCallbackAlt(private val fragment: ThirdClassificationFragment) :
    IClassificationDownloadInterface {
    override fun dealDownloadClickCallback(appInfoBean: AppInfoBean) {
        fragment.dealDownloadClick(appInfoBean)
    }
}
