/*
 * Download-action callback whose two hooks have empty default bodies, so implementers override
 * only the events they need.
 */
package com.hihonor.appmarket.download

import com.hihonor.appmarket.download.bean.DownloadEventInfo

interface DownloadActionCallback {
    fun onStartDownloadApk(eventInfo: DownloadEventInfo?) {}

    fun btnClickedAndDownloadStart(
        btnState: Int,
        packageName: String,
        appName: String,
        isAd: Boolean,
        fromAssId: String,
        itemType: Int
    ) {}
}
