/*
 * Declares the callback for a download click on an app item.
 */
package com.hihonor.gamecenter.bu_classification.china.inter

import com.hihonor.gamecenter.base_net.data.AppInfoBean

interface IClassificationDownloadInterface {
    fun dealDownloadClickCallback(appInfoBean: AppInfoBean)
}
