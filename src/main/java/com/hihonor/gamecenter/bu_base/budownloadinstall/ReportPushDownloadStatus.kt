package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_report.constant.getIsReserve
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadRequest

/**
 * Reports a push offer event with operation type 1, using the package name as the download id. The
 * Wi-Fi flag is read when reporting.
 */
internal fun DownloadRequest.reportPushDownloadStatus(
    appInfo: AppInfoBean,
    isAuto: Boolean
) {
    PushDownloadHelper.reportPushDownloadOfferStatus(
        pushId = appInfo.pushId,
        downloadId = pkgName,
        versionCode = versionCode,
        operationType = 1,
        extend1 = "isWifiConn=${NetworkHelper.isWifiNetWork()}",
        extend2 = replaceTargetPackageName,
        extend3 = appInfo.name,
        installSource = DownloadReportHelper.getReserveInstallSource(
            downloadType.getIsReserve(), isAuto,
            appInfo.pushId
        )
    )
}
