/*
 * Starts a DownloadRequest directly when the download check is unsupported or the package name is
 * empty. Otherwise the request first goes through readResourcePackage, and if that finds info, no
 * download starts and a market-exit event is reported instead.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadRequest
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.GcDownInstallProxy

internal fun DownloadRequest.startDownloadByAppMarketStatus() {
    if (XDownloadInstallHelper.isSupportDownloadCheck() && pkgName.isNotEmpty()) {
        val info = XDownloadInstallHelper.readResourcePackage(this)
        // A null result means nothing blocks the download, so it starts normally.
        if (info == null) {
            GcDownInstallProxy.startDownload(this)
            GCLog.i(XDownloadInstallHelper.TAG, "checkAppMarketDownloadStart $pkgName null startDownload")
        } else {
            GCLog.i(XDownloadInstallHelper.TAG, "checkAppMarketDownloadStart  reportDownloadMarketExit")
            DownloadReportHelper.reportDownloadMarketExit(this, info)
        }
    } else {
        GcDownInstallProxy.startDownload(this)
        GCLog.i(XDownloadInstallHelper.TAG, "checkAppMarketDownloadStart  unSupportDownloadCheck")
    }
}
