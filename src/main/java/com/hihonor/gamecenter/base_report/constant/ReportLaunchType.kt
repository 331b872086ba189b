/*
 * Lists launch sources as string codes. A sub-variant is written as its parent code plus an
 * underscore suffix, for example "2_1" under PUSH "2".
 */
package com.hihonor.gamecenter.base_report.constant

/**
 * 游戏LaunchType
 */
enum class ReportLaunchType(var code: String) {
    /**
     * "-1" lies outside every real launch code.
     */
    DEFAULT("-1"),
    ICON("1"),
    PUSH("2"),
    PUSH_BLUE_LINE("2_1"),
    PUSH_MAKE("2_2"),
    PUSH_MARKET("2_3"),            // 营销类push
    PUSH_MARKETING("2_4"),
    PUSH_NON_MARKETING("2_5"),     // 非营销类push
    THIRD("3"),
    ACTIVATION_NOTIFICATION("4_1"),
    NOTIFICATION("4_2"),
    SHORTCUT_TOOL_BAR("5"), // 桌面工具
    POWER("6"), // 电源相关
    WIFI("7"), // 连接Wifi相关
    /**
     * LAUNCHER_PLACEHOLDER_START, _PAUSE and _CANCEL refine this code as "8_1" to "8_3".
     */
    LAUNCHER_PLACEHOLDER("8"), // 占位符
    LAUNCHER_PLACEHOLDER_START("8_1"),  //占位符点击安装后的启动
    LAUNCHER_PLACEHOLDER_PAUSE("8_2"),  //占位符点击暂停安装后的启动
    LAUNCHER_PLACEHOLDER_CANCEL("8_3"),  //占位符取消
    PUSH_TRANS("9"), // 穿透消息
    LAUNCHER_SHORTCUT_MENU("10"), // 桌面快捷菜单
}
