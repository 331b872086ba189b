/*
 * Shows the notification for an installed game that has not been activated, after first loading
 * its icon and before reporting that it was sent. The icon comes from iconUrl when it is
 * non-empty, otherwise from the installed package's own launcher icon. Any failure while loading
 * the icon leaves it null instead of stopping the notification. The send is reported only after
 * the notification has been shown, and only when notification permission is held.
 */
package com.hihonor.gamecenter.bu_base.notification

import android.graphics.Bitmap
import com.hihonor.gamecenter.base_report.constant.ReportLocalNotificationType
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.com_utils.image.BitmapUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LogRegistryHelper

/**
 * 异步加载安装后未激活游戏的图标（优先 [iconUrl]，否则用应用自带图标），切到主线程展示通知，
 * 并在有通知权限时上报「发送」事件。
 */
internal suspend fun loadActivationGameNotification(
    msgSourceType: Int?,
    msgTemplateType: Int?,
    msgScenesType: Int?,
    msgId: Long?,
    pkgName: String,
    iconUrl: String?,
    deeplink: String?,
    notifyJumpType: Int?,
    title: String,
    content: String
) {
    // Any Throwable is caught, for example a package that is not installed or an error from
    // urlToBitmap, so the notification still appears without a large icon.
    val iconBitmap: Bitmap? = try {
        if (iconUrl.isNullOrEmpty()) {
            AppContext.appContext.packageManager.getPackageInfo(pkgName, 0)
                .applicationInfo?.loadIcon(AppContext.appContext.packageManager)
                ?.let { BitmapUtil.drawableToBitmap(it) }
        } else {
            BitmapUtil.urlToBitmap(iconUrl)
        }
    } catch (e: Throwable) {
        LogRegistryHelper.log("activationGame loadIcon onFailure ", e.message, "LocalFunctionNotificationManager")
        null
    }
    val reportType = ReportLocalNotificationType.INACTIVE_REMINDER_INSTALLED.code
    // Only the display is switched to the main thread; icon loading stays on the caller's
    // dispatcher.
    withContext(Dispatchers.Main) {
        showActivationGameNotification(
            msgSourceType, msgTemplateType, msgScenesType, msgId, pkgName, deeplink, notifyJumpType,
            title, content, iconBitmap, reportType
        )
    }
    // This runs only after withContext returns, so the report always follows the show call, and it
    // is skipped when permission is missing.
    if (LocalFunctionNotificationManager.hasNotificationPermission()) {
        GCReportManager.reportInactiveReminderInstalledNotificationSend(
            ReportLocalNotificationType.INACTIVE_REMINDER_INSTALLED.code,
            msgSourceType,
            msgTemplateType,
            msgScenesType,
            msgId,
            pkgName
        )
    }
}
