/*
 * Posts install-complete and custom push notifications and tracks which of them occupy two
 * rotating notification slots. notifyInstallSuccess builds a PendingIntent and a custom
 * RemoteViews layout, then hands the built notification to notify, where getNextNotifyId picks
 * slot 1 or 2 and records its type in mNotifyModuleInfos. notifyInstallSuccess then stores the
 * package in that slot, so removeInstalledCurNotify can later cancel the notification by package.
 * Custom pushes bypass the slots and use a time-derived id kept in mCustomNotifyId. Below API 31
 * the install button sends a broadcast, and openGame reads that broadcast's extras to launch the
 * game.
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
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.constant.ReportLocalNotificationType
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XNotificationReportManager
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.LauncherIconUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.PackageHelper

import unnamed.LogRegistryHelper

object DownloadNotificationManager {

    private val TAG = DownloadNotificationManager::class.java.simpleName

    /**
     * Obtained once when the object is first initialized; every post and cancel below goes through
     * it.
     */
    private var mNotificationManager: NotificationManager? =
        AppContext.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private var mDefaultNotifyChannel: NotificationChannel? = NotificationChannel(CHANNEL_DOWNLOAD_ID,
        AppContext.appContext.getString(R.string.zy_app_download), NotificationManager.IMPORTANCE_HIGH)

    /**
     * Last slot handed out by getNextNotifyId. It is -1 until the first slotted post, so the first
     * slot used is 1. It is also read right after a post to find which slot to tag with a package.
     */
    private var mNotificationId: Int = -1

    /**
     * 类型，是否为优先级的下载完成通知
     */
    private const val NOTIFY_TYPE_INSTALLED = 1

    /**
     * 最小Notification ID
     */
    private const val NOTIFICATION_MIN_ID = 1

    /**
     * Slot ids 1 and 2. With NOTIFICATION_MIN_ID, each slot id maps to the array index id minus 1.
     */
    private const val NOTIFICATION_ID_1 = 1
    private const val NOTIFICATION_ID_2 = 2
    private const val NOTIFICATION_MAX_ID = 2

    /**
     * 需要存储的id是否增加1，构成循环id
     */
    private fun askNextNotifyId(): Int {
        // From -1 or 2 this answers 1, and from 1 it answers 2. It does not change
        // mNotificationId, so callers can peek at the slot the next post will take.
        return if (mNotificationId == NOTIFICATION_ID_1) NOTIFICATION_ID_2 else NOTIFICATION_ID_1
    }

    const val CHANNEL_DOWNLOAD_ID = "channel_download_id"

    /**
     * Cancels the notification posted under the given id, such as a slot id from
     * mNotifyModuleInfos.
     */
    fun cancel(channelId: Int) {
        mNotificationManager?.cancel(channelId)
    }

    /**
     * 通知槽位的id、类型和对应的包名
     */
    private class NotifyModuleInfo {
        var notifyType: Int = 0
        var notifyId: Int = 0
        var packageName: String? = null
    }

    /**
     * One entry per slot, sized 2 - 1 + 1 = 2; index i holds slot id i + 1.
     */
    private val mNotifyModuleInfos = arrayOfNulls<NotifyModuleInfo>(NOTIFICATION_MAX_ID - NOTIFICATION_MIN_ID + 1)
    /**
     * Runs after mNotifyModuleInfos is assigned, because object initializers run in declaration
     * order. Every entry is filled here, so the safe calls on entries below only satisfy the
     * nullable array type.
     */
    init {
        for (index in mNotifyModuleInfos.indices) {
            val module = NotifyModuleInfo()
            mNotifyModuleInfos[index] = module
            module.notifyId = index + NOTIFICATION_MIN_ID
        }
    }

    /**
     * Null or empty names do nothing. Both slots are checked, because two install notifications
     * for the same package can be shown at once. The slot keeps its type and package after the
     * cancel, and a later post simply reuses it.
     */
    fun removeInstalledCurNotify(pkgName: String?) {
        if (TextUtils.isEmpty(pkgName)) {
            return
        }
        for (index in 0 until mNotifyModuleInfos.size) {
            if (mNotifyModuleInfos[index]?.notifyType == NOTIFY_TYPE_INSTALLED &&
                pkgName == mNotifyModuleInfos[index]?.packageName) {
                mNotifyModuleInfos[index]?.apply {
                    cancel(this.notifyId)
                }
            }
        }
    }

    /**
     * Install type 1 always takes the other slot, so slots go 1, 2, 1 and the third install
     * notification replaces the first. A type above 1 reuses a slot already tagged with that type,
     * keeping at most one notification of that type. Only when no slot carries the type does it
     * take the next slot.
     */
    private fun getNextNotifyId(notifyType: Int): Int {
        mNotificationId = askNextNotifyId()
        if (notifyType > NOTIFY_TYPE_INSTALLED) {
            for (info in mNotifyModuleInfos) {
                if (info?.notifyType == notifyType) {
                    mNotificationId = info?.notifyId ?: -1
                    return mNotificationId
                }
            }
        }
        // Tags the chosen slot so a later lookup by type finds it; slot 2 maps to index 1.
        mNotifyModuleInfos[mNotificationId - NOTIFICATION_MIN_ID]?.notifyType = notifyType
        return mNotificationId
    }

    private fun notify(notification: Notification, notifyType: Int) {
        runCatching {
            val notifyId = getNextNotifyId(notifyType)
            // Cancelling first removes the slot's previous notification instead of updating it in
            // place. Any exception here is logged and the post is dropped.
            mNotificationManager?.cancel(notifyId)
            mNotificationManager?.notify(notifyId, notification)
            // The self-update marker is cleared once its slot is taken by this post.
            if (notifyId == mSelfUpdateNotifyId) {
                mSelfUpdateNotifyId = -1
            }
            // Set after each successful post here, and also in notifyCustom.
            GcSPHelper.isActivateRecord = true
        }.onFailure {
            LogRegistryHelper.logError("notify onFailure ", it.message, TAG)
        }
    }

    /**
     * 下载完成通知+按钮
     */
    fun notifyInstallSuccess(title: String?, pkgName: String) {
        // A null or empty title posts nothing and leaves the slots untouched.
        if (title.isNullOrEmpty()) {
            LogRegistryHelper.logError("notifyInstallSuccess title is null title= ", title, TAG)
            return
        }
        val mTipText =  AppContext.appContext.getString(R.string.zy_notify_install_success)
        val mButtonText = AppContext.appContext.getString(R.string.zy_app_open)
        // On API 31 and above the button launches the game directly. When the package has no launch intent,
        // nothing is posted.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val intent = AppContext.appContext.packageManager.getLaunchIntentForPackage(pkgName)
            if (intent == null) {
                GCLog.e(TAG, "notifyButtonView intent is null pkgName= $pkgName")
                return
            }
            // The request code is mNotificationId, the slot of the previous post, because notify
            // has not advanced it yet. FLAG_UPDATE_CURRENT replaces the extras of a matching
            // existing PendingIntent.
            PendingIntent.getActivity(AppContext.appContext, mNotificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            // The click is a broadcast back to this app that carries the package under
            // OPEN_APP_PACKAGE; openGame reads it back from the extras.
            val intent = Intent("com.hihonor.gamecenter.click.notification").apply {
                runCatching {
                    setPackage(AppContext.appContext.packageName)
                }.onFailure {
                    GCLog.e(TAG, "clickIntent setPackage onFailure")
                }
                putExtra("notification_type", NotificationIds.INSTALL_COMPLETE.id)
                putExtra(OPEN_APP_PACKAGE, pkgName)
            }
            // The request code is the slot notify() gives this notification, so each shown one keeps its package.
            PendingIntent.getBroadcast(AppContext.appContext, askNextNotifyId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        val icon = LauncherIconUtils.getLauncherIcon()
        notifyInstalledButtonView(title, mTipText, mButtonText, icon, pendingIntent, NOTIFY_TYPE_INSTALLED)
        // Relies on notify having just set mNotificationId to the slot it used, so the package
        // lands in the slot just tagged as installed; removeInstalledCurNotify matches on this
        // package.
        mNotifyModuleInfos[mNotificationId - NOTIFICATION_MIN_ID]?.packageName = pkgName
        // The send is reported only when notifications are permitted, although the post above is
        // attempted either way.
        if (LocalFunctionNotificationManager.hasNotificationPermission()) {
            GCLog.i(TAG, "notifyInstallSuccess send: $pkgName")
            GCReportManager.reportCommonNotificationSend(ReportLocalNotificationType.INSTALL_SUCCESS.code,
                pkgName)
        }
    }

    private const val OPEN_APP_PACKAGE = "open_app_package"

    private fun notifyInstalledButtonView(title: String?, tip: String, buttonText: String, icon: Int,
                                          pIntent: PendingIntent, notifyType: Int) {
        val contentView = RemoteViews(AppContext.appContext.packageName, getButtonViewLayout()).apply {
            title?.let {
                setTextViewText(R.id.zy_title_tv, it)
            }
            setTextViewText(R.id.zy_tvTip, tip)
            // An empty button text hides the button view instead of showing a blank label.
            if (buttonText.isEmpty()) {
                setViewVisibility(R.id.zy_tvOpen, View.GONE)
            } else {
                setViewVisibility(R.id.zy_tvOpen, View.VISIBLE)
                setTextViewText(R.id.zy_tvOpen, buttonText)
            }
        }
        // The title is followed directly by the tip with no separator; a null title adds nothing.
        val ticker = "${title ?: ""}$tip"
        val builder = NotificationCompat.Builder(AppContext.appContext, CHANNEL_DOWNLOAD_ID).apply {
            title?.let {
                setContentTitle(it)
            }
            setWhen(System.currentTimeMillis())
            setContentText(tip)
            setSmallIcon(icon)
            setAutoCancel(true)
            setTicker(ticker)
        }
        // The channel is created on every call. For an id that already exists, Android keeps the
        // channel and its user settings, so this only ensures the channel exists before posting.
        NotificationChannel(CHANNEL_DOWNLOAD_ID, AppContext.appContext.getString(R.string.zy_app_download),
            NotificationManager.IMPORTANCE_HIGH).apply {
            mNotificationManager?.createNotificationChannel(this)
        }
        builder.apply {
            setChannelId(CHANNEL_DOWNLOAD_ID)
            // This later setter replaces the icon argument applied above.
            setSmallIcon(LauncherIconUtils.getLauncherIcon()) // 状态栏小ICON
            setStyle(NotificationCompat.DecoratedCustomViewStyle())
            setCustomContentView(contentView) // 通知view
            setPriority(10)
        }
        // contentView and contentIntent are also written straight onto the built notification,
        // alongside the builder's custom view, before it goes through the slot logic.
        builder.build().apply {
            this.contentView = contentView
            this.contentIntent = pIntent
        }.run {
            notify(this, notifyType)
        }
    }

    const val CHANNEL_MESSAGE_ID = "channel_message_id"

    /**
     * 自定义通知的id
     */
    private var mCustomNotifyId: Int = 0

    /**
     * Only the latest custom notification can be cancelled, since mCustomNotifyId holds just one
     * id.
     */
    fun cancelCustomNotify() {
        mNotificationManager?.cancel(mCustomNotifyId)
    }

    /**
     * 自定义推送消息
     */
    fun notifyCustom(title: String?, tip: String?, pkgName: String?,
                     customDefinitionUrl: String?,
                     deeplinkUri: String?, largeIcon: Bitmap?) {
        GCLog.d(TAG, "notifyCustom start")
        // Reporting happens before any intent is built, and only when notification permission is
        // granted.
        if (LocalFunctionNotificationManager.hasNotificationPermission()) {
            GCReportManager.reportLocalNotificationSend(
                ReportLocalNotificationType.JUMP_GAME.code)
            XNotificationReportManager.reportNotificationSend(
                type = ReportLocalNotificationType.JUMP_GAME.code)
        }
        // A null pkgName is written into the URL as the text "null" by the string template.
        val defaultUrl = "gamecenter://contents?pageid=1002&notification_click=1&apkname=$pkgName"
        // Target priority is the custom URL, then the installed game's launch intent, then the
        // deep link, then the default page. Both URLs get "&notification_click=1" appended, so
        // they are expected to carry a query string already.
        val intent = when {
            !TextUtils.isEmpty(customDefinitionUrl) -> {
                Intent(Intent.ACTION_VIEW, Uri.parse("$customDefinitionUrl&notification_click=1"))
            }
            !pkgName.isNullOrEmpty() && PackageHelper.checkApkIsInstalledWithPkg(pkgName) -> {
                // Falls back to the default game page when the package has no launcher activity.
                AppContext.appContext.packageManager.getLaunchIntentForPackage(pkgName).also {
                    LogRegistryHelper.logDebug("notifyCustom open game:", pkgName, TAG)
                } ?: Intent(Intent.ACTION_VIEW, Uri.parse(defaultUrl))
            }
            !TextUtils.isEmpty(deeplinkUri) -> {
                Intent(Intent.ACTION_VIEW, Uri.parse("$deeplinkUri&notification_click=1"))
            }
            else -> {
                Intent(Intent.ACTION_VIEW, Uri.parse(defaultUrl))
            }
        }
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val currentTimeMillis = System.currentTimeMillis()
        // The current time in milliseconds is truncated to its low 32 bits, so the result may be
        // negative. It serves as both notification id and request code, so each push gets its own
        // notification and PendingIntent.
        mCustomNotifyId = currentTimeMillis.toInt()
        val pendingIntent = PendingIntent.getActivity(AppContext.appContext, mCustomNotifyId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // Custom pushes use the platform builder and post directly, outside the rotating slots and
        // the notify helper.
        val builder = Notification.Builder(AppContext.appContext) // 通知栏样式
        // 通知渠道
        NotificationChannel(CHANNEL_MESSAGE_ID, AppContext.appContext.getString(R.string.zy_app_receive_notification),
            NotificationManager.IMPORTANCE_HIGH).apply {
            mNotificationManager?.createNotificationChannel(this)    // 添加Channel
            builder.setChannelId(this.id)
        }
        builder.apply {
            setContentTitle(title) // 通知标题
            setContentText(tip) // 通知内容
            setSmallIcon(LauncherIconUtils.getLauncherIcon()) // 小图标
            setLargeIcon(largeIcon)// 大图标
            setWhen(currentTimeMillis) // 发出消息时的系统时间
            setAutoCancel(true)
        }
        builder.build().run {
            // FLAG_AUTO_CANCEL is ORed in again after build, on top of setAutoCancel.
            flags = this.flags or Notification.FLAG_AUTO_CANCEL
            contentIntent = pendingIntent
            mNotificationManager?.notify(mCustomNotifyId, this)
        }
        // Unlike notify, this method has no runCatching, so an exception while building or posting
        // reaches the caller.
        GcSPHelper.isActivateRecord = true
    }

    /**
     * Launches the game named in the extras of a click broadcast from an install-complete
     * notification.
     */
    fun openGame(extras: Bundle) {
        // Extras without the package key end the call with nothing logged.
        val packageName: String = extras.getString(OPEN_APP_PACKAGE) ?: return
        runCatching {
            if (PackageHelper.checkApkIsInstalledWithPkg(packageName)) {
                AppContext.appContext.packageManager.getLaunchIntentForPackage(packageName)?.let {
                    PendingIntent.getActivity(AppContext.appContext, NOTIFICATION_ID_1, it,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE).run {
                        send()
                        GCLog.i(TAG, "notification openGame $packageName")
                        GCReportManager.reportCommonNotificationClick(ReportLocalNotificationType.INSTALL_SUCCESS.code
                        , packageName)
                        // runCatching takes an inline lambda, so this return leaves openGame
                        // itself and skips the "other" log. That log is reached when the game is
                        // not installed or has no launch intent.
                        return
                    }
                }
            }
            GCLog.i(TAG, "notification openGame $packageName other")
        }.onFailure {
            LogRegistryHelper.logError("openGame onFailure ", it.message, TAG)
        }
    }

    private fun getButtonViewLayout(): Int {
        return R.layout.zy_notification_button_view
    }

    /**
     * Slot id of a self-update notification, or -1 when there is none; notify resets it when that
     * slot is reused.
     */
    private var mSelfUpdateNotifyId = -1

    const val CANCEL_DOWNLOAD_PKG_NAME = "pkgName"

}
