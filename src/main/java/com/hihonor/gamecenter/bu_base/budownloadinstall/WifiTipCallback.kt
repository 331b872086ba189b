/*
 * Answers the mobile-data tip by starting the download of appInfo with the stored report and auto
 * flags. Only continueDownload runs the optional startListener.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.bu_base.uitls.ShowWifiDownloadTipUtils

class WifiTipCallback(private val appInfo: AppInfoBean, private val enableReport: Boolean, private val isAuto: Boolean, private val startListener: (() -> Unit)?) :
    ShowWifiDownloadTipUtils.OnShowMobileDataSaveTipsListener {
    override fun continueDownload() {
        // Cleared before the listener and startDownload run. waitForWifi leaves the flag as it
        // was.
        appInfo.downloadInWifi = false
        startListener?.invoke()
        XDownloadInstallHelper.startDownload(appInfo, enableReport, isAuto)
    }

    override fun waitForWifi() {
        XDownloadInstallHelper.startDownload(appInfo, enableReport, isAuto)
    }
}
