/*
 * Broadcast receiver for charger connect and disconnect intents that records the charging state in
 * a companion flag. On connect, it marks the process start-up as power-triggered when no
 * activities are counted. It also resumes reserved downloads on Wi-Fi and sets a badge when the
 * UDID is not agreed outside basic mode. For every action received, it then resumes ad tracking if
 * the UDID is agreed.
 */
package com.hihonor.gamecenter.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_base.uitls.desktop.BadgeNumHelper
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.GcDownInstallProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.LogRegistryHelper

class PowerConnectedReceiver : BroadcastReceiver() {

    /**
     * Runs on appScope, and runCatching swallows any failure from the network check or the resume
     * call.
     */
    private fun resumePushReserveDownload() {
        appScope.launch {
            runCatching {
                if (NetworkHelper.isWifiNetWork()) {
                    GcDownInstallProxy.resumeReserveDownload()
                } else {
                    GCLog.i(TAG, "resumePushReserveDownload no wifi network")
                }
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        LogRegistryHelper.logInfoString("onReceive p1 is: ", intent?.action, TAG)
        when (intent?.action) {
            Intent.ACTION_POWER_CONNECTED -> {
                IS_POWER_CONNECTED = true
                // The start-up type is overwritten only when the activity count is zero, so a
                // broadcast arriving while activities exist keeps the existing type.
                if (ActivityManagerHelper.activityNumber() == 0) {
                    ProcessHelper.setProcessStartUpType(ProcessHelper.ProcessStartUpScene.POWER.scene)
                    ReportArgsHelper.updateLaunchTypeAndPkg(ProcessHelper.getProcessStartUpType())
                }
                resumePushReserveDownload()
                appScope.launch(Dispatchers.IO) {
                    with(BootController) {
                        if (!amsServiceContext.isUdidAgreed() && !amsServiceContext.isBasicMode()) {
                            GCLog.i(TAG, "[onReceive] Ams not agreed, try activating")
                            BadgeNumHelper.updateBadge(
                                "activation_notice_type",
                                1
                            )
                        }
                    }
                }
            }

            Intent.ACTION_POWER_DISCONNECTED -> {
                IS_POWER_CONNECTED = false
            }
        }
        // Runs for every action, including a null or unrelated one, not only the two power
        // actions.
        appScope.launch(Dispatchers.IO) {
            if (BootController.amsServiceContext.isUdidAgreed()) {
                // 已同意UDID时恢复投放上报
                AdTrackManager.notifyResume()
            }
        }
    }

    companion object {
        const val TAG = "PowerConnectedReceiver"
        /**
         * Global mutable flag written only by onReceive, and false until a connect broadcast
         * arrives.
         */
        var IS_POWER_CONNECTED = false
    }
}
