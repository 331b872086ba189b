package com.hihonor.gamecenter.base_report.constant

/**
 * 通知打开businessID枚举
 */
enum class ReportNoticeType(var code: String) {

    /**
     * 更新通知（更新管理---所有游戏的通知）
     */
    UPDATE("1"),

    /**
     * 反向通知（应用管理 ---已安装游戏的应用更新）
     */
    REVERSE("2"),

    /**
     * 心愿单上架通知（个人中心---愿望单游戏上架）
     */
    WISH_LIST("3"),

    /**
     * 自更新通知（应用管理应用（非游戏）更新）
     */
    SELF_UPDATE("4")
}
