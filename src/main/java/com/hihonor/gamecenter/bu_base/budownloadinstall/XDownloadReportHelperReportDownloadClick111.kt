/*
 * Takes a resolved download id and decides whether a download click should be reported. It maps
 * the click flags to a button type. It stops when there is no button type, when the click was
 * already reported, or when the id lookup failed. Otherwise it reports the click with the download
 * way.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportDownloadWay

class XDownloadReportHelperReportDownloadClick111(
    val appInfoBean: AppInfoBean,
    val isPauseDownload: Boolean,
    val isContinueDownload: Boolean,
    val isReserveClick: Boolean
) : XDownloadReportHelper.FlowCallBack<Long> {
    override fun success(downloadId: Long) {
        val pkn = appInfoBean.packageName.orEmpty()
        val buttonType =
            XDownloadReportHelper.transBtnType(
                appInfoBean,
                isPauseDownload,
                isContinueDownload,
                isReserveClick
            )
        // Type 0 means no button type matched, but apps linked to Google Play are still reported.
        if (buttonType == 0 && !appInfoBean.isLinkGP()) {
            GCLog.e("XDownloadReportHelper", "$pkn buttonType empty, return")
            return
        }
        // For types 1, 2 and 11, a real id that was already reported for this package is skipped.
        // A -1 id also reaches this check, because it is not 0.
        if ((buttonType == 1 || buttonType == 2 || buttonType == 11) &&
            downloadId != 0L && XDownloadReportHelper.isReported(pkn, downloadId, buttonType = buttonType)
        ) {
            GCLog.e(
                "XDownloadReportHelper",
                """$pkn downloadId:$downloadId isReported, return"""
            )
            return
        }
        // -1 is what the lookup emits when it found no id after its retries.
        if (downloadId == -1L) {
            GCLog.e(
                "XDownloadReportHelper",
                "$pkn downloadId=-1, return"
            )
            return
        }
        val downloadMethod =
            if (appInfoBean.isLinkGP()) ReportDownloadWay.GooglePlay else ReportDownloadWay.Internal
        XDownloadReportHelper.reportDownloadClick(
            appInfoBean,
            buttonType,
            downloadId,
            downloadMethod.code
        )
    }
}
