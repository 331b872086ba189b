/*
 * Builds an activation notification on its own "SHORTCUT" channel, with vibration turned off, and
 * returns it without posting it.
 */
package com.hihonor.gamecenter.bu_base.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.uitls.LauncherIconUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext

object ShortcutNotificationManager {

    private var mNotificationManager: NotificationManager? =
        AppContext.appContext.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
    private const val CHANNEL_SHORTCUT_ID = "SHORTCUT"

    /**
     * The channel is created again on every call; if the manager is null, no channel is created,
     * but the builder is still given the channel id.
     */
    fun notifyActivation(): Notification {
        val context: Context = AppContext.appContext
        val builder = Notification.Builder(context)
            .setContentTitle(context.getString(R.string.activation_notice_title))
            .setContentText(context.getString(R.string.game_space))
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(LauncherIconUtils.getLauncherIcon())
            .setAutoCancel(true)
            .setStyle(Notification.BigTextStyle())
        val channel = NotificationChannel(
            CHANNEL_SHORTCUT_ID,
            context.getString(R.string.zy_app_receive_notification),
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.enableVibration(false)
        // A pattern of a single zero, together with enableVibration(false), keeps the channel
        // silent to the touch.
        channel.vibrationPattern = longArrayOf(0)
        mNotificationManager?.createNotificationChannel(channel)
        builder.setChannelId(channel.id)
        return builder.build()
    }
}
