/*
 * Shared constants for the external download service: stop-service type integers, string codes for
 * click and silent downloads, an action name and a provider class name.
 */
package com.hihonor.gamecenter.externalservice

object ExConstants {
    // 外链下载暂停service的type
    const val STOP_SERVICE_TYPE_STOP = 1
    // 外链退出登录清除任务
    const val STOP_SERVICE_TYPE_LOGOUT = 2
    // 外链点击下载
    const val EX_CLICK_DOWNLOAD = "100"
    // 外链静默下载
    const val EX_SILENT_DOWNLOAD = "101"

    //游戏使用时长的通知
    const val GAME_USE_TIME_ACTION = "game_use_time_action"

    //停止游戏助手的自升级
    const val GAME_ASS_STOP_AMS_SERVICE = "com.hihonor.gamecenter.externalservice.ExDownloadProvider"
}
