package com.hihonor.gamecenter.bu_base.notification

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.hihonor.gamecenter.base_report.constant.ReportLocalNotificationType
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.com_utils.utils.AppContext

fun sendUpdateCompleteNotification(
    pkgName: String, description: String?, appName: String?, iconBitmap: Bitmap?
) {
    val uri = Uri.parse(
        String.format(
            "gamecenter://contents?pageid=1002&apkname=%s&newtask=1&notification_click=1&notification_type=7",
            pkgName
        )
    )
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // Intent matching compares the data URI, so each package gets its own PendingIntent despite
    // the shared request code 1.
    val pendingIntent =
        PendingIntent.getActivity(
            AppContext.appContext,
            1,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    val content = if (description.isNullOrEmpty()) {
        AppContext.appContext.getString(R.string.notification_experience_new_version)
    } else {
        description
    }
    val notificationHelper = NotificationHelper()
    // The id comes from pkgName.hashCode(), so each package name always maps to the same id.
    notificationHelper.sendNotification(
        pkgName.hashCode(),
        AppContext.appContext.getString(R.string.notification_update_complete).format(appName),
        content,
        pendingIntent,
        iconBitmap
    )
    if(LocalFunctionNotificationManager.hasNotificationPermission()) {
        GCReportManager.reportLocalNotificationSend(
            ReportLocalNotificationType.UPDATE_COMPLETE.code
        )
    }
}
