/*
 * Posts the self-update notification under the fixed CHECK_SELF_UPDATE id. Its collapsed view
 * carries an update-now button, and an expanded view is added only when the content is non-empty.
 * It then saves the content keyed by version code, and it reports the send only when notification
 * permission is held.
 */
package com.hihonor.gamecenter.bu_base.notification

import android.app.PendingIntent
import com.hihonor.gamecenter.base_report.constant.ReportLocalNotificationType
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.com_utils.utils.AppContext

fun showSelfUpdateTipBlock(content: String, pendingIntent: PendingIntent?, versionCode: Int?) {
    val title = AppContext.appContext.getString(R.string.notification_self_update_title)
    val notificationHelper = NotificationHelper()
    notificationHelper.sendNotification(
        NotificationIds.CHECK_SELF_UPDATE.id,
        title,
        content,
        pendingIntent,
        customContentView = LocalFunctionNotificationManager.getRightBtnView(
            title,
            content,
            R.string.self_update_now
        ),
        customBigContentView = if (content.isNotEmpty()) {
            LocalFunctionNotificationManager.getRightBtnExpandView(
                title,
                content,
                R.string.self_update_now
            )
        } else {
            // Empty content leaves the notification with only the collapsed custom view.
            null
        }
    )
    // Without a version code the content is not saved, though the notification has still been
    // sent.
    versionCode?.run {
        LocalFunctionNotificationManager.saveSelfUpdateContent(
            versionCode.toString(),
            content
        )
    }
    // The report is skipped when permission is missing, even though sendNotification was already
    // called.
    if(LocalFunctionNotificationManager.hasNotificationPermission()) {
        GCReportManager.reportLocalNotificationSend(
            ReportLocalNotificationType.SELF_UPDATE_CHECK.code
        )
    }
}
