package com.hihonor.gamecenter.bu_base.notification

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.hihonor.gamecenter.com_utils.utils.AppContext

/** 展示「安装后未激活游戏」通知；API 31 使用 PendingIntent 跳转，其余版本通过 Bundle 携带参数发送。 */
internal fun showActivationGameNotification(
    msgSourceType: Int?,
    msgTemplateType: Int?,
    msgScenesType: Int?,
    msgId: Long?,
    pkgName: String,
    deeplink: String?,
    notifyJumpType: Int?,
    title: String,
    content: String,
    iconBitmap: Bitmap?,
    reportType: String
) {
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S) {
        // StringBuilder.append writes a null field as the text "null", so msgId null gives
        // "&msg_id=null"; pkgName is appended without URL encoding, and deeplink and
        // notifyJumpType are not used on this branch.
        val activationGame = StringBuilder()
            .append("gamecenter://contents?pageid=1002&notification_click=1&apkname=")
            .append(pkgName)
            .append("&autoopen=1&notification_type=")
            .append(reportType)
            .append("&msg_source_type=")
            .append(msgSourceType)
            .append("&msg_template_type=")
            .append(msgTemplateType)
            .append("&msg_scenes_type=")
            .append(msgScenesType)
            .append("&msg_id=")
            .append(msgId)
            .toString()
        val phoneIntent = Intent(Intent.ACTION_VIEW, Uri.parse(activationGame))
        // API 31 requires PendingIntent mutability to be declared, hence FLAG_IMMUTABLE;
        // FLAG_UPDATE_CURRENT updates the extras of a matching PendingIntent that already exists.
        val pendingIntent = PendingIntent.getActivity(
            AppContext.appContext, 1, phoneIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        NotificationHelper().sendNotification(
            NotificationIds.ACTIVATION_GAME.id, title, content, pendingIntent, iconBitmap
        )
    } else {
        // Bundle primitives cannot hold null, so a missing Int becomes -1 and a missing msgId
        // becomes -1L; deeplink is stored as given and may be null.
        val bundle = Bundle().apply {
            putInt("msg_source_type", msgSourceType ?: -1)
            putInt("msg_template_type", msgTemplateType ?: -1)
            putInt("msg_scenes_type", msgScenesType ?: -1)
            putLong("msg_id", msgId ?: -1L)
            putString("app_package", pkgName)
            putString("deeplink", deeplink)
            putInt("notify_jump_type", notifyJumpType ?: -1)
        }
        NotificationHelper().sendNotification(
            NotificationIds.ACTIVATION_GAME.id, title, content,
            largeIcon = iconBitmap, broadcastIntentExtrasBundle = bundle
        )
    }
}
