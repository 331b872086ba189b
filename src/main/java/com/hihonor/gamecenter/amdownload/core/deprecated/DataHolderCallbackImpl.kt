/*
 * Reports a download-begin event once per DownloadEventInfo, using statFlag as a one-step marker
 * that moves from READY to DL_BEGIN_REPORTED; onInitClone takes no action.
 */
package com.hihonor.gamecenter.amdownload.core.deprecated

import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.ktext.isNotNullAndEmpty
import com.hihonor.marketcore.cache.callback.DataHolderCallback
import com.hihonor.marketcore.core.getDlReportManage

object DataHolderCallbackImpl : DataHolderCallback {
    private const val READY = 0
    private const val DL_BEGIN_REPORTED = 1
    override fun onInitClone(downloadEventInfo: DownloadEventInfo) {
    }

    override fun onReportDownloadBegin(downloadEventInfo: DownloadEventInfo) {
        // Needs READY and no bytes yet: statFlag 0 with size 0 reports and sets the flag to 1, so
        // a repeat call skips; size 2048 skips and leaves the flag at 0.
        if (downloadEventInfo.statFlag == READY && downloadEventInfo.currDownloadSize <= 0) {
            downloadEventInfo.statFlag = DL_BEGIN_REPORTED
            val buttonState = downloadEventInfo.extReportMap["button"]
            // The button entry is always removed, and it is copied to ori_button only when
            // isNotNullAndEmpty holds.
            downloadEventInfo.extReportMap.remove("button")
            if (buttonState.isNotNullAndEmpty()) {
                downloadEventInfo.extReportMap["ori_button"] =
                    buttonState
            }
            getDlReportManage().reportDownloadBegin(downloadEventInfo)
        }
    }

}
