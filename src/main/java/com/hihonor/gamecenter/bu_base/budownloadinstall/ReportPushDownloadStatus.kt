/*
 * This extension builds a push offer report for a DownloadRequest. The package, version and
 * replace target come from the request, and the push id and app name come from appInfo.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_report.constant.getIsReserve
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadRequest

/**
 * Reports a push offer event with status 1 for the package. The
 * Wi-Fi flag is read when reporting.
 */
internal fun DownloadRequest.reportPushDownloadStatus(
    appInfo: AppInfoBean,
    isAuto: Boolean
) {
    // reserve_source combines the reserve flag taken from the request's downloadType with isAuto
    // and the push id.
    PushDownloadHelper.reportPushDownloadOfferStatus(
        pushId = appInfo.pushId,
        app_package = pkgName,
        app_version = versionCode,
        status = 1,
        error_msg = "isWifiConn=${NetworkHelper.isWifiNetWork()}",
        replace_tag_package = replaceTargetPackageName,
        app_name = appInfo.name,
        reserve_source = XDownloadReportHelper.getReserveInstallSource(
            getIsReserve(downloadType), isAuto,
            appInfo.pushId
        )
    )
}
