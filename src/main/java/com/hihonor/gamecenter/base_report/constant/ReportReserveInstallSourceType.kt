/*
 * Codes an install's reservation source: 0 for none, then 1 click, 2 push, 3 silent polling.
 */
package com.hihonor.gamecenter.base_report.constant

object ReportReserveInstallSourceType {
    const val NON_RESERVE_GAME_INSTALL = 0//非预约游戏安装
    const val RESERVE_INSTALL_CLICK = 1//预约安装-点击
    const val RESERVE_PUSH_INSTALL = 2//预约安装-消息推送
    const val RESERVE_SILENT_POLLING_INSTALL = 3//预约安装-静默轮询
}
