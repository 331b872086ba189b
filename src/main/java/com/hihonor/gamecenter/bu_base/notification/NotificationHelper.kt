/*
 * Builds and posts notifications on one high-importance channel, which is created as soon as an
 * instance is constructed. sendNotification picks the tap action: the caller's PendingIntent, or,
 * if none is given but an extras bundle is, a broadcast to this app's own package. It then adds
 * styles, icon, custom views and an optional delete broadcast, and posts under the given id. A
 * posting failure is logged and not thrown. cancel removes a notification by that same id.
 */
package com.hihonor.gamecenter.bu_base.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.uitls.LauncherIconUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext

import unnamed.LogRegistryHelper

class NotificationHelper {

    companion object {
        private const val GENERAL_GROUP_ID = "generalGroupId"
        private const val CHANNEL_ID = "hihonor_channel_id"
    }

    /**
     * Resolved once per instance from the application context; init, sendNotification and cancel
     * all use it.
     */
    private val mNotificationManager: NotificationManager =
        AppContext.appContext.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager

    init {
        // Runs before any send, so the channel exists by the time getNotificationBuilder refers to
        // CHANNEL_ID; creating an existing channel id again does not raise its importance.
        createNotificationChannel()
    }

    private fun createNotificationChannel() {
        val channel = NotificationChannel(
            CHANNEL_ID,
            AppContext.appContext.getString(R.string.zy_app_receive_notification),
            NotificationManager.IMPORTANCE_HIGH
        )
        mNotificationManager.createNotificationChannel(channel)
    }

    private fun getNotificationBuilder(
        title: String?,
        body: String?,
        intent: PendingIntent?
    ): NotificationCompat.Builder {
        // Auto-cancel dismisses the notification when it is tapped; a null intent simply leaves it
        // with no tap action.
        return NotificationCompat.Builder(AppContext.appContext, CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(body)
            .setSmallIcon(LauncherIconUtils.getLauncherIcon())
            .setContentIntent(intent)
            .setPriority(10)
            .setAutoCancel(true)
    }

    fun cancel(id: Int) {
        mNotificationManager.cancel(id)
    }

    /**
     * 展示通知
     * @param id             通知id
     * @param title          通知标题
     * @param body           通知内容
     * @param intent         点击跳转的pendingIntent
     * @param largeIcon      图标
     * @param customContentView 自定义UI CollapsedView
     * @param customBigContentView 自定义UI ExpandedView
     * @param delType        删除通知类型
     * @param broadcastIntentExtrasBundle 需要在BroadcastReceiver中接收到的参数
     */
    fun sendNotification(
        id: Int,
        title: String? = "",
        body: String? = "",
        intent: PendingIntent? = null,
        largeIcon: Bitmap? = null,
        customContentView: RemoteViews? = null,
        customBigContentView: RemoteViews? = null,
        delType: Int? = null,
        broadcastIntentExtrasBundle: Bundle? = null
    ) {
        // The broadcast is built only when the caller gave no intent and did give a bundle; in
        // every other case the caller's intent (possibly null) is used as is.
        val locPendingIntent: PendingIntent? = if (intent == null && broadcastIntentExtrasBundle != null) {
            runCatching {
                val broadcastIntent = Intent("com.hihonor.gamecenter.click.notification")
                broadcastIntent.setPackage(AppContext.appContext.packageName)
                // Carries the notification id under "notification_type", and the bundle's own
                // entries are then added on top.
                broadcastIntent.putExtra("notification_type", id)
                broadcastIntent.putExtras(broadcastIntentExtrasBundle)
                // Request code is the id, and FLAG_UPDATE_CURRENT makes a later send with the same
                // id refresh the extras. If anything throws, getOrNull yields null and the
                // notification has no tap action.
                return@runCatching PendingIntent.getBroadcast(AppContext.appContext, id, broadcastIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            }.getOrNull()
        } else {
            intent
        }
        val builder = getNotificationBuilder(title, body, locPendingIntent)
        if (!body.isNullOrEmpty()) {
            // Only one style is kept, so a custom content view below replaces this big-text style.
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(body))
        }
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon)
        }
        if (customContentView != null) {
            builder.setStyle(NotificationCompat.DecoratedCustomViewStyle()).setCustomContentView(customContentView)
        }
        if (customBigContentView != null) {
            builder.setCustomBigContentView(customBigContentView)
        }
        // The delete broadcast's "notification_type" holds delType, not the id. Its action differs
        // from the tap broadcast, so sharing request code id does not merge the two
        // PendingIntents. A failure here just leaves no delete intent.
        delType?.let {
            runCatching {
                val deleteIntent = Intent("com.hihonor.gamecenter.remove.notification")
                deleteIntent.setPackage(AppContext.appContext.packageName)
                deleteIntent.putExtra("notification_type", it)
                builder.setDeleteIntent(PendingIntent.getBroadcast(
                    AppContext.appContext, id,
                    deleteIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            }
        }

        // Re-posting the same id then updates the notification without sounding again.
        builder.setOnlyAlertOnce(true)

        runCatching {
            mNotificationManager.notify(id, builder.build())
        }.onFailure {
            LogRegistryHelper.logError("sendNotification error: ", it.message, "NotificationHelper")
        }
    }
}
