/*
 * Declares the ad tracking contract: click, dpSuccess, exposure, exposure-failure, generic failure
 * and download reports, plus two argument-free resume hooks. Each report takes an AppInfoBean, or
 * a stored AdTrackInfo, along with optional string maps.
 */
package com.hihonor.gamecenter.bu_ad.api

import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.bu_ad.bean.AdTrackInfo
import java.util.LinkedHashMap

interface IAdTrackManager {
    fun reportClick(
        appInfo: AppInfoBean,
        addMap: LinkedHashMap<String, String>?,
    )

    fun dpSuccess(
        appInfo: AppInfoBean,
        addMap: LinkedHashMap<String, String>,
    )

    fun exposure(
        appInfo: AppInfoBean,
        addMap: LinkedHashMap<String, String>,
    )

    /**
     * Only appInfo and errCode are required; errMsg defaults to an empty string and the remaining
     * arguments to null.
     */
    fun exposureFail(
        appInfo: AppInfoBean,
        errCode: String,
        errMsg: String? = "",
        addMap: LinkedHashMap<String, String>? = null,
        assId: String? = null,
        assName: String? = null,
    )

    fun exposureFailByAdTrackInfo(
        adTrackInfo: AdTrackInfo,
        errCode: String,
        errMsg: String? = null,
    ): Boolean

    fun reportCommonsFail(
        appInfo: AppInfoBean,
        errCode: String,
        errMsg: String? = "",
        action: String,
        addMap: LinkedHashMap<String, String>? = null,
        trackUrlType: String,
        assId: String? = null,
        assName: String? = null,
    )

    /**
     * Unlike reportClick, addMap is non-null here, and downloadSrc defaults to 0.
     */
    fun reportDownload(
        appInfo: AppInfoBean,
        reportType: String,
        addMap: LinkedHashMap<String, String>,
        downloadSrc: Int = 0
    ): Boolean

    fun initResumeAllTask()

    fun notifyResume()
}
