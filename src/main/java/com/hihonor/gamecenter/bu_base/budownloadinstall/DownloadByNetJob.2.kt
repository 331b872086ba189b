package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository

/**
 * Whether a download starts, and whether startListener runs, is decided later by the listener, not
 * by this function.
 */
internal fun downloadByNetJob(
    pkgName: String,
    downloadInWifi: Boolean,
    isAuto: Boolean,
    channelInfo: String,
    isShowWifiDownloadTip: Boolean,
    enableReport: Boolean,
    startListener: (() -> Unit)?
) {
    GCLog.i(XDownloadInstallHelper.TAG, "downloadByNetJob start:$pkgName")
    GetAppInfoRepository.getSimpleAppInfoByPkgName(
        pkgName,
        DownloadByNetJobListener(
            pkgName,
            downloadInWifi, isAuto, channelInfo,
            isShowWifiDownloadTip, enableReport,
            startListener
        )
    )
}
