/*
 * Once a download id arrives, decides whether an app's download click should be reported, and
 * reports it through XDownloadReportHelper with a button type derived from the pause, continue and
 * reserve flags.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportDownloadWay

class ReportDownloadClickCallback(
    private val appInfoBean: AppInfoBean,
    private val isPauseDownload: Boolean,
    private val isContinueDownload: Boolean,
    private val isReserveClick: Boolean,
) : XDownloadReportHelper.FlowCallBack<Long> {
    override fun success(downloadId: Long) {
        val pkgName = appInfoBean.packageName ?: ""
        val btnType = XDownloadReportHelper.transBtnType(appInfoBean, isPauseDownload, isContinueDownload, isReserveClick)
        // A button type of 0 means no type was derived, but the click is still reported when the
        // app links to GP.
        if (btnType == 0 && !appInfoBean.isLinkGP()) {
            GCLog.e("DownloadReportHelper", "$pkgName buttonType empty, return")
            return
        }
        val isReported1 =
            btnType == 1 || btnType == 2 || btnType == 11
        // Only button types 1, 2 and 11 with a known download id are checked for an earlier report
        val isReported2 = isReported1 && downloadId != 0L &&
            XDownloadReportHelper.isReported(pkgName, downloadId, buttonType = btnType)
        if (isReported2) {
            GCLog.e("DownloadReportHelper", "$pkgName downloadId:$downloadId isReported, return")
            return
        } else if (downloadId == -1L) {
            GCLog.e("DownloadReportHelper", "$pkgName downloadId=-1, return")
            return
        }
        // The way code is GooglePlay for GP-linked apps and Internal for all others.
        XDownloadReportHelper.reportDownloadClick(
            appInfoBean,
            btnType,
            downloadId,
            if (appInfoBean.isLinkGP()) ReportDownloadWay.GooglePlay.code else ReportDownloadWay.Internal.code
        )
    }
}
