/*
 * Handles the reply to an app-info lookup by package name and decides whether a download starts.
 * On success it fills in a missing package name and the Wi-Fi flag, then converts the reply into
 * an app info bean. If there are no APKs it shows a toast and sends a not-supported notice on the
 * IO scope. Otherwise it downloads only when the server version is newer: either at once, calling
 * startListener, or through a mobile-data tip on the main thread.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.SimpleAppInfoResp
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.uitls.DataFlowInstallHelper
import com.hihonor.gamecenter.bu_base.uitls.ShowWifiDownloadTipUtils
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.XToast

import kotlinx.coroutines.launch

internal class DownloadByNetJobListener(
    private val pkgName: String,
    private val downloadInWifi: Boolean,
    private val isAuto: Boolean,
    private val channelInfo: String,
    private val isShowWifiDownloadTip: Boolean,
    private val enableReport: Boolean,
    private val startListener: (() -> Unit)?
) : GetAppInfoRepository.GetAppInfoListener {
    override fun onSuccess(simpleAppInfo: SimpleAppInfoResp) {
        GCLog.i(XDownloadInstallHelper.TAG, "getSimpleAppInfoByPkgName onSuccess:$simpleAppInfo")
        // The reply may lack a package name, so the requested one is used and the converted app
        // info still names the package.
        if (simpleAppInfo.pName.isNullOrEmpty()) {
            simpleAppInfo.pName = pkgName
        }
        simpleAppInfo.downloadInWifi = downloadInWifi
        val appInfo = TransToAppInfoHelper.transAppInfo(simpleAppInfo)
        // A null or empty APK list means there is nothing to download, so no download starts and
        // startListener is never called.
        if (appInfo.apks.isNullOrEmpty()) {
            GCLog.e(XDownloadInstallHelper.TAG, "downloadByNetJob app_not_support_download")
            XToast.showShortToast(R.string.app_not_support_download)
            // The notice is launched on XDownloadInstallHelper.mIoScope, so this callback does not
            // wait for it.
            XDownloadInstallHelper.mIoScope.launch {
                notifyAppNotSupportDownload(pkgName)
            }
        } else {
            val loadVersionCode = PackageHelper.getInstalledApkVersionCode(pkgName)
            GCLog.i(XDownloadInstallHelper.TAG, "localVersioncode:$loadVersionCode ,netVerCode:${simpleAppInfo.verCode}")
            // An equal or newer install does nothing. For example, local 5 and server 5 skips
            // silently, with no toast and no listener call.
            if (loadVersionCode < simpleAppInfo.verCode) {
                // Channel info is attached only to downloads the user starts, not automatic ones.
                if (!isAuto) {
                    TrackingChannelHelper.setChannelInfo(appInfo, ReportArgsHelper.first_page_code, fromChannelInfo = channelInfo)
                }
                appInfo.isReplacedUp = 0
                // The tip is considered only when both flags are true. Otherwise the download
                // starts at once.
                if (isShowWifiDownloadTip && downloadInWifi) {
                    val appFileSize = simpleAppInfo.getFileSize()
                    val needShowSaveFlowTips = DataFlowInstallHelper.needShowTips(appFileSize)
                    // On Wi-Fi, or when the size does not need a tip, the download starts at once.
                    if (!NetworkHelper.isWifiNetWork() && needShowSaveFlowTips) {
                        // On this path startListener is not called here. It is handed to
                        // WifiTipCallback together with the download flags.
                        val callbackImpl = WifiTipCallback(appInfo, enableReport,
                            isAuto, startListener)
                        // Show the mobile-data tip on the main thread
                        AppExecutors.mainThread().execute {
                            ShowWifiDownloadTipUtils.showMobileDataSaveTips(appFileSize, callbackImpl)
                        }
                    } else {
                        XDownloadInstallHelper.startDownload(appInfo, enableReport, isAuto)
                        startListener?.invoke()
                    }
                } else {
                    XDownloadInstallHelper.startDownload(appInfo, enableReport, isAuto)
                    startListener?.invoke()

                }
            }
        }
    }

    /**
     * Errors are only logged. No toast is shown and startListener is not called.
     */
    override fun onError(simpleAppInfo: SimpleAppInfoResp) {
        GCLog.e(XDownloadInstallHelper.TAG, "getSimpleAppInfoByPkgName $pkgName onError: $simpleAppInfo")
    }
}
