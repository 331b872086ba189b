package com.hihonor.gamecenter.base_report.constant

/**
 * Codes are strings, not numbers, because sub-cases add a suffix to a parent code, as in "8_1" and
 * "8_2" under DOWNLOAD_FAIL's "8".
 */
enum class ReportLocalNotificationType(var code: String) {
    UPDATE("1"), //更新提醒
    PERMANENT("2"), //常驻提醒
    JUMP_GAME("3"), //跳转玩游戏
    ACTIVATION("4"), //激活提醒
    SEARCH_NO_DOWNLOAD("5"), //搜索未下载提醒
    UNINSTALL_COMPLETE("6"), //卸载完成
    UPDATE_COMPLETE("7"), //更新完成提醒
    DOWNLOAD_FAIL("8"), //下载失败提醒
    INSTALL_COMPLETE("9"), //安装完成提醒
    SELF_UPDATE_CHECK("10"),//自更新-查询到版本
    SELF_UPDATE_COMPLETE("11"),//自更新-下载安装完成
    INACTIVE_REMINDER_INSTALLED("12"),//玩家不活跃提醒-已安装
    GAME_USE_TIME_LONG("13"),//游戏使用时长较长提醒
    GAME_EXIT_GIFT("14"),//游戏退出有礼
    GAME_EXIT_COMMUNITY("15"),//游戏退出社区

    INSTALL_SUCCESS("16"),//普通安装成功安装提醒
    DOWNLOAD_FAILED_SILENT_WIFI_FLOW("8_1"),//后台静默WiFi空闲下载失败上报
    DOWNLOAD_FAILED_WIFI_FLOW("8_2"),//wifi没了，会弹框的下载失败上报

}
