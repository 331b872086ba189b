package com.hihonor.gamecenter.base_report.constant

/**
 * 标识应用来源是否为第三方市场
 */
enum class ReportDownloadFlag(var flag: Int) {
    /**
     * 标识应用来源为官方应用市场
     */
    GAME_CENTER(0),
    /**
     * 标识应用来源为第三方市场
     */
    THIRD(1)
}
