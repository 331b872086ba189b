/*
 * Posts a one-time activation notification that opens the splash screen. It only does so while the
 * persisted activation flag is unset, the user has not agreed, and the clock is inside one of two
 * daily windows. triggeredNotify checks those conditions and then schedules delayedRunnable on the
 * main thread after a delay. The runnable sets the flag and then calls notifyActivation.
 * notifyActivation builds the notification, registers its channel, posts it and reports the send.
 */
package com.hihonor.gamecenter.bu_base.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.constant.ReportLocalNotificationType
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.LauncherIconUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.AppExecutors

import unnamed.LogRegistryHelper

object ActivateNotificationManager {

    const val KEY_NOTIFY_LAUNCH = "key_notify_launch"
    /**
     * Resolved once, when the object is first initialized, from the application context; every use
     * goes through ?. so a null manager silently skips the call.
     */
    private var mNotificationManager: NotificationManager? =
        AppContext.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private const val TAG = "ActivateNotificationMan"

    /**
     * 延迟激活回调
     */
    private val delayedRunnable = Runnable {
        // The flag is checked again here because the conditions were tested 30 s earlier. Setting
        // it before posting means a failed post is still not retried.
        if (!GcSPHelper.isActivateRecord) {
            GcSPHelper.isActivateRecord = true
            notifyActivation()
        }
    }

    /**
     * 是否可以创建激活通知
     */
    private fun canCreateActivateNotification(): Boolean {
        // The first matching branch wins. For example, with the flag unset and no agreement, 12:30
        // gives true and 14:00 gives false.
        return when {
            //激活过
            GcSPHelper.isActivateRecord -> false
            //用户已经同意用户协议
            BootController.amsServiceContext.isUdidAgreed() -> false
            //是否在10:00 - 13:00、17:00 - 20:00 时间段内
            else -> return with(DateTimeUtils) {
                atTheCurrentTime(10, 0, 13, 0) ||
                        atTheCurrentTime(17, 0, 20, 0)
            }
        }
    }

    /**
     * 延迟激活动作
     */
    private fun notifyActivation() {
        val context: Context = AppContext.appContext
        val intent = Intent().apply {
            // Targets the splash activity by explicit component and marks the launch with
            // KEY_NOTIFY_LAUNCH = true.
            setClassName("com.hihonor.gamecenter", "com.hihonor.gamecenter.splash.SplashActivity")
            putExtra(KEY_NOTIFY_LAUNCH, true)
        }
        val builder = Notification.Builder(context)
            .setContentTitle(context.getString(R.string.activation_notice_title))
            .setContentText(context.getString(R.string.activation_notice_content))
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(LauncherIconUtils.getLauncherIcon())
            .setAutoCancel(true)
            .setStyle(Notification.BigTextStyle())
            .setContentIntent(
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        //创建通知渠道
        val channel = NotificationChannel(
            "channel_message_id",
            context.getString(R.string.zy_app_receive_notification),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            enableVibration(false)
            // A single zero-length entry, set together with enableVibration(false), so the channel
            // carries no vibration.
            vibrationPattern = longArrayOf(0)
        }
        mNotificationManager?.createNotificationChannel(channel)
        builder.setChannelId(channel.id)
        val notification = builder.build()
        // A posting failure is only logged. The permission-gated report below still runs.
        runCatching {
            mNotificationManager?.notify(10001, notification)
        }.onFailure {
            LogRegistryHelper.logError("notifyActivation notify error : ", it.message, TAG)
        }
        if (LocalFunctionNotificationManager.hasNotificationPermission()) {
            GCReportManager.reportLocalNotificationSend(ReportLocalNotificationType.ACTIVATION.code)
        }
    }

    /**
     * 激活通知触发操作
     */
    fun triggeredNotify() {
        if (!canCreateActivateNotification()) {
            GCLog.d(TAG, "triggeredNotify: Not meeting conditions, return")
            return
        }
        // Removing before re-posting debounces repeated triggers. Calls at t=0 and t=10 s produce
        // a single run at t=40 s, 30 * 1000 = 30 000 ms after the last call.
        AppExecutors.mainThread().run {
            removeCallbacks(delayedRunnable)
            execute(delayedRunnable, 30 * 1000L)
        }
    }
}
