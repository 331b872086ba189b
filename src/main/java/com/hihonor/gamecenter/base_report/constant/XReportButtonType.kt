package com.hihonor.gamecenter.base_report.constant

/**
 * XReport上报的buttonType的值
 */
enum class XReportButtonType(val type:Int) {
    /**
     * Values start at 1, so DEFAULT is 1, not 0.
     */
    DEFAULT(1),      //默认
    EXAMINE(2),// 审核
    JOIN(3) // 进组
}
