package com.hihonor.gamecenter.push

/**
 * Codes skip 5, so map incoming values by type, never by ordinal.
 */
enum class PushType(val type: Int) {
    STATION_MESSAGE_REMINDER(1), //服务器推送的“仅悬浮提醒”PUSH
    STATION_MESSAGE_REMINDER_NOTIFICATION(2), //服务器推送的“悬浮提醒+通知栏”PUSH
    STATION_MESSAGE_NOTIFICATION(3), //服务器推送的“仅通知栏”PUSH
    STATION_MESSAGE_THIRD_APP_REDHOT(4), //服务器推送的第三方应用红点PUSH消息
    STATION_MESSAGE_UPLOAD_LOG(6), //服务器推送的“日志上报” PUSH消息
    NPS_QUESTIONNAIRE(7), //服务器推送的“调研问卷” 消息
}
