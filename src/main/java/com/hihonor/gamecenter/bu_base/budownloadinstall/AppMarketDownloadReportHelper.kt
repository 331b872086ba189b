/*
 * Handles the market's download-begin event by finding the matching local download record by
 * package name and version code. If the record exists and has a nonzero download id, it is set to
 * the START state and reported at once.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.amdownload.report.IMarketDownloadReport
import com.hihonor.gamecenter.com_utils.scope.appScope
import kotlinx.coroutines.launch

object AppMarketDownloadReportHelper:IMarketDownloadReport {

    private const val TAG = "AppMarketDownloadReportHelper"

    override fun reportDownloadBegin(eventInfo: DownloadEventInfo) {
        // Runs on appScope, so this callback returns before the lookup and report finish.
        appScope.launch {

            val downloadInfo = XDownloadInstallHelper.findDownloadInfo(
                eventInfo.pkgName,
                eventInfo.versionCode
            )
            GCLog.i(
                TAG,
                "reportDownloadBegin pkgName:${downloadInfo?.pkgName} ,${downloadInfo?.state}"
            )
            if (downloadInfo != null) {
                // A zero downloadId means no report is sent, though the lookup is still logged
                // above.
                if(downloadInfo.downloadId!=0L){
                    //上报游戏开始下载
                    downloadInfo.state = DownloadStatus.START.status
                    XDownloadReportHelper.reportDownloadPromptly(downloadInfo)
                }
            }
        }
    }
}
