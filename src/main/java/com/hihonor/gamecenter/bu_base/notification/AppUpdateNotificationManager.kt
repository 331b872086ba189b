/*
 * Builds and posts the app-update notification with custom RemoteViews. The layout and report
 * style depend on how many updates there are and whether a single update has a brief description.
 * setRemoteViews picks the layout, fills it and stores the title in titleContent, which
 * notifyAppUpdate then reads. For that reason setRemoteViews must run before setContentTitle.
 * Every post uses the same NOTIFICATION_ID, so a new post replaces the previous one and cancel
 * removes it. isShowed records the last notify or cancel made here.
 */
package com.hihonor.gamecenter.bu_base.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.LayoutRes

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportLocalNotificationType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XNotificationReportManager
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.LauncherIconUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext

import unnamed.LogRegistryHelper

object AppUpdateNotificationManager {

    private const val TAG = "NotificationManager"
    /**
     * Set true in notify and false in cancel. A removal by the system or the user is not reflected
     * here.
     */
    var isShowed = false

    const val MAX_UPDATE_ICON_SHOW_NUM = 5
    /**
     * Shared by notify and cancel, and also sent as the notification_type extra of the delete
     * intent.
     */
    const val NOTIFICATION_ID: Int = 20230309
    private const val NOTIFICATION_CHANNEL_ID = "GC_APP_UPDATE_NOTIFICATION_CHANNEL"
    private var mNotificationManager: NotificationManager? =
        AppContext.appContext
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private var mDefaultNotifyChannel: NotificationChannel? = null
    /**
     * The five icon slots in display order. Index i in setMultipleAppRemoteViews maps to the i-th
     * bitmap.
     */
    private var ivUpdateIconId = mutableListOf(
        R.id.zy_update_icon1,
        R.id.zy_update_icon2,
        R.id.zy_update_icon3,
        R.id.zy_update_icon4,
        R.id.zy_update_icon5
    )
    /**
     * Written by setRemoteViews and read afterwards by notifyAppUpdate for the content title.
     */
    private var titleContent = ""

    @LayoutRes
    private fun getNotificationWithIconLayout(): Int {
        return R.layout.notification_update_with_icon
    }

    @LayoutRes
    private fun getNotificationWithTextLayout(): Int {
        return R.layout.notification_update_with_text
    }

    /**
     * 展示 push 通知
     */
    private fun notify(notification: Notification) {
        isShowed = true
        mNotificationManager?.notify(NOTIFICATION_ID, notification)
        // Setting the activation record here makes
        // ActivateNotificationManager.canCreateActivateNotification return false from then on.
        GcSPHelper.isActivateRecord = true
    }

    /**
     * 多更新下，设置图标列表
     */
    private fun setMultipleAppRemoteViews(
        updateList: List<AssemblyInfoBean>,
        listUpdateIcon: List<Bitmap>,
        titleContent: String,
        builder: Notification.Builder
    ) {
        // pkgName holds the number of updates, not a package name.
        val pkgName = updateList.size
        val remoteViews = RemoteViews(
            AppContext.appContext.packageName,
            getNotificationWithIconLayout()
        )
        val iconTotal = listUpdateIcon.size
        // The loop is bounded by min(5, slot count). With 3 bitmaps, slots 0–2 show them and slots
        // 3–4 are GONE; with 7 bitmaps, only the first 5 appear.
        for (index in 0 until minOf(MAX_UPDATE_ICON_SHOW_NUM, ivUpdateIconId.size)) {
            if (index < iconTotal) {
                remoteViews.setViewVisibility(ivUpdateIconId[index], View.VISIBLE)
                remoteViews.setImageViewBitmap(ivUpdateIconId[index], listUpdateIcon[index])
            } else {
                remoteViews.setViewVisibility(ivUpdateIconId[index], View.GONE)
            }
        }
        remoteViews.setTextViewText(R.id.zy_notify_title, titleContent)
        // The extra description is driven by the update count, not the icon count. 6 updates make
        // it VISIBLE; 5 or fewer keep it GONE.
        if (pkgName > MAX_UPDATE_ICON_SHOW_NUM) {
            remoteViews.setViewVisibility(R.id.zy_update_desc, View.VISIBLE)
        } else {
            remoteViews.setViewVisibility(R.id.zy_update_desc, View.GONE)
        }
        builder.setCustomContentView(remoteViews)
    }

    private fun setRemoteViews(
        updateList: List<AssemblyInfoBean>,
        listUpdateIcon: List<Bitmap>,
        builder: Notification.Builder
    ): Int {
        // Every branch below overwrites this 0, so the returned style is always one of the three
        // ReportClickType codes.
        var style = 0
        val assemblyInfoBean = updateList.getOrNull(0)
        val insideAppSize = updateList.size
        // Exactly one update with a non-empty briefDesc uses the text layout. One update without
        // it uses the icon layout with SINGLE_BTN. Any other count, including 0, uses the plural
        // title with MULTIPLE_BTN.
        if (insideAppSize == 1) {
            titleContent =
                AppContext.appContext.resources.getString(
                    R.string.notify_single_app_update_title,
                    assemblyInfoBean?.appInfo?.name ?: ""
                )
            val desc = assemblyInfoBean?.appInfo?.briefDesc
            if (!desc.isNullOrEmpty()) {
                style =
                    ReportClickType.UPDATE_NOTICE_STYLE_SINGLE_ICON.code
                val remoteViews =
                    RemoteViews(
                        AppContext.appContext.packageName,
                        getNotificationWithTextLayout()
                    )
                remoteViews.setTextViewText(R.id.zy_notify_title, titleContent)
                remoteViews.setTextViewText(R.id.zy_notify_content, assemblyInfoBean?.appInfo?.briefDesc)
                // notifyAppUpdate only calls this with a non-empty list, so getOrNull(0) finds a
                // bitmap there.
                remoteViews.setImageViewBitmap(
                    R.id.update_app_icon_image,
                    listUpdateIcon.getOrNull(0)
                )
                builder.setCustomContentView(remoteViews)
            } else {
                style = ReportClickType.UPDATE_NOTICE_STYLE_SINGLE_BTN.code
                setMultipleAppRemoteViews(updateList, listUpdateIcon, titleContent, builder)
            }
        } else {
            // The count selects the plural form and is also passed as text. For example, 3 updates
            // pass the first app's name and "3" as format arguments.
            titleContent =
                AppContext.appContext.resources.getQuantityString(
                    R.plurals.notify_multiple_app_update_title,
                    updateList.size,
                    assemblyInfoBean?.appInfo?.name ?: "",
                    updateList.size.toString()
                )
            style =
                ReportClickType.UPDATE_NOTICE_STYLE_MULTIPLE_BTN.code
            setMultipleAppRemoteViews(updateList, listUpdateIcon, titleContent, builder)
        }
        return style
    }

    /**
     * 消除 push 通知
     */
    fun cancel() {
        isShowed = false
        // Failures are logged, not thrown, and isShowed is already false by then.
        runCatching {
            mNotificationManager?.cancel(NOTIFICATION_ID)
        }.onFailure {
            LogRegistryHelper.logError("cancel error message : ", it.message, TAG)
        }
    }

    /**
     * 组装 push 通知，并展示 push。
     **/
    fun notifyAppUpdate(updateList: List<AssemblyInfoBean>, listUpdateIcon: List<Bitmap>?) {
        // Nothing is built, reported or posted when the icon list is null or empty, even if
        // updateList has entries.
        listUpdateIcon?.let {
            if (it.isNotEmpty()) {
                val builder = Notification.Builder(AppContext.appContext)
                val style = setRemoteViews(updateList, it, builder)
                builder.setContentTitle(titleContent)
                // Global report arguments are updated before posting, whether or not the post
                // later succeeds.
                ReportArgsHelper.style = style
                ReportArgsHelper.app_size = updateList.size

                // Both send reports need notification permission and are sent before the post is
                // attempted.
                if (LocalFunctionNotificationManager.hasNotificationPermission()) {
                    GCReportManager.reportLocalNotificationSend(
                        ReportLocalNotificationType.UPDATE.code,
                        style,
                        updateList.size
                        )
                    XNotificationReportManager.reportNotificationSend(
                        type = ReportLocalNotificationType.UPDATE.code,
                        style = style,
                        app_size = updateList.size
                    )
                }
                val pushIntent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("gamecenter://contents?pageid=1010&profileid=1001&notification_click=1&updateall=0")
                    )

                // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent
                // and replaces its extras. FLAG_IMMUTABLE stops the receiver from changing the
                // intent.
                builder.setContentIntent(
                    PendingIntent.getActivity(
                        AppContext.appContext,
                        0,
                        pushIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
                builder.setAutoCancel(true)
                builder.setWhen(System.currentTimeMillis())
                    .setSmallIcon(LauncherIconUtils.getLauncherIcon())
                val channel = NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    AppContext.appContext
                        .getString(R.string.exo_update_notifications),
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    enableVibration(false)
                    vibrationPattern = longArrayOf(0)
                }
                mNotificationManager?.createNotificationChannel(channel)
                builder.setChannelId(channel.id)
                // Wraps the custom content view in the standard system header and actions.
                builder.setStyle(Notification.DecoratedCustomViewStyle())
                // Reposting under the same id while the notification is still shown updates it
                // without another sound or heads-up.
                builder.setOnlyAlertOnce(true)
                runCatching {
                    // The broadcast is restricted to this package. Request code 1 keeps it
                    // distinct from the content intent's 0.
                    val deleteIntent = PendingIntent.getBroadcast(
                        AppContext.appContext, 1,
                        Intent("com.hihonor.gamecenter.remove.notification")
                            .setPackage(AppContext.appContext.packageName)
                            .apply { putExtra("notification_type", NOTIFICATION_ID) },
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    builder.setDeleteIntent(deleteIntent)
                    // 删除回调需在构建通知前设置才会生效
                    val notification = builder.build()
                    notify(notification)
                }.onFailure {
                    LogRegistryHelper.logError("notifyAppUpdate error message : ", it.message, TAG)
                }
            }
        }
    }

    fun release() {
        // After this, notify and cancel reach a null manager and post or remove nothing.
        mNotificationManager = null
        mDefaultNotifyChannel = null
        ivUpdateIconId.clear()
    }
}
