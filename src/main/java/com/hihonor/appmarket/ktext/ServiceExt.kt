/*
 * Puts a Service into the foreground with a silent notification on a fixed channel id and then
 * immediately leaves foreground state, removing the notification. The channel is created first so
 * the builder's channel id resolves; any Throwable is only logged.
 */
package com.hihonor.appmarket.ktext

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import android.util.Log

fun Service.startForeground(channelName: String) {
    try {
        val notificationChanel =
            NotificationChannel(
                "DownloadInstallService",
                channelName,
                NotificationManager.IMPORTANCE_MIN
            )
        notificationChanel.enableVibration(false)
        val notificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE)
        if (notificationManager is NotificationManager) {
            notificationManager.createNotificationChannel(notificationChanel)
        }
        val builder = Notification.Builder(this, "DownloadInstallService")
            .setAutoCancel(true)
        Log.i(this.javaClass.simpleName, "${this.javaClass.simpleName} startForeground ")
        // From Android 14 the special-use foreground service type is passed explicitly; older
        // releases use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(
                256,
                builder.build(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            )
        } else {
            startForeground(256, builder.build())
        }
        // Called right after startForeground, so the service is foreground only briefly; true also
        // removes the notification.
        this.stopForeground(true)
    } catch (exception: Throwable) {
        Log.e(this.javaClass.simpleName, "${this.javaClass.simpleName} startForeground error $exception ${exception.message}")
    }
}
