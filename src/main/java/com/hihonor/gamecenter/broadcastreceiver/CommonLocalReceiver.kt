/*
 * Handles notification broadcasts by action. A cancel action pauses the named package's download
 * and reports it as controlled from outside. A remove action clears the download-fail or
 * app-update notification, depending on notification_type. A click action passes the intent's
 * extras to activation-game or open-game handling. Every broadcast is logged first. An empty
 * action returns right away, and any action the when does not list does nothing more.
 */
package com.hihonor.gamecenter.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadReportHelper
import com.hihonor.gamecenter.bu_base.notification.AppUpdateNotificationManager
import com.hihonor.gamecenter.bu_base.notification.DownloadFailNotificationHelper
import com.hihonor.gamecenter.bu_base.notification.DownloadNotificationManager
import com.hihonor.gamecenter.bu_base.notification.LocalFunctionNotificationManager
import com.hihonor.gamecenter.bu_base.notification.NotificationIds

/**
 * 通知栏发出的广播处理，统一处理通知的点击/删除/取消等
 */
class CommonLocalReceiver : BroadcastReceiver() {
    companion object {
        const val TAG = "CommonLocalReceiver"
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        GCLog.i(TAG, "CommonLocalReceiver onReceive")
        // TextUtils.isEmpty is true for both null and "", so the when below only sees a non-empty
        // action.
        if (TextUtils.isEmpty(action)) {
            return
        }
        when (action) {
            "com.hihonor.gamecenter.cancel.download" -> {
                //下载 - 取消下载
                val cancelPkgName = intent.getStringExtra("pkgName")
                // The package name may be null if the extra is absent. It is passed on unchanged
                // to the pause call and to the report helper.
                XDownloadInstallHelper.pauseDownload(cancelPkgName, null, false, null)
                XDownloadReportHelper.outsideControlDownload(cancelPkgName, true)
                GCLog.d(TAG, "pkgName: $cancelPkgName ACTION_DOWNLOAD_CANCEL_DOWNLOAD")
            }

            "com.hihonor.gamecenter.remove.notification" -> {
                //删除通知
                val id = intent.getIntExtra("notification_type", -1)
                // A missing notification_type reads as -1, and a type matching neither check
                // leaves every notification in place.
                if (id == NotificationIds.DOWNLOAD_FAIL.id) {
                    DownloadFailNotificationHelper.clear()
                } else if (id == 20230309) {
                    AppUpdateNotificationManager.cancel()
                }
            }
            "com.hihonor.gamecenter.click.notification" -> {
                //点击通知
                val notificationType = intent.getIntExtra("notification_type", -1)
                GCLog.i(TAG, "notification click notificationType = $notificationType")
                if (notificationType == NotificationIds.ACTIVATION_GAME.id) {//激活游戏的逻辑
                    // The handlers run only when the intent carries an extras Bundle; without one
                    // the click is logged and dropped.
                    intent.extras?.also {
                        LocalFunctionNotificationManager.clickActivationGame(it)
                    }
                } else if (notificationType == NotificationIds.INSTALL_COMPLETE.id) {//安装成功的逻辑
                    intent.extras?.also {
                        DownloadNotificationManager.openGame(it)
                    }
                }
            }
        }
    }
}
