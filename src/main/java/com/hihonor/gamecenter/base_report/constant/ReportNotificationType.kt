package com.hihonor.gamecenter.base_report.constant

/**
 * 通知模块类型
 */
enum class ReportNotificationType(var code: String) {
    /**
     * 更新通知 业务ID是 1
     */
    UPDATE_NOTIFICATION("1"),

    /**
     * 常驻通知 业务ID是 2
     */
    PERMANENT_NOTIFICATION("2"),

    /**
     * 游戏安装成功后唤醒 业务ID是 3
     */
    JUMP_GAME_NOTIFICATION("3")
}
