/*
 * Process-wide mutable floating-layer report values, zero or empty until set, read by
 * FloatingBaseReportArgs.
 */
package com.hihonor.gamecenter.base_report.utils

object FloatingLayerReportArgsHelper {

    /**
     * 活动编号
     */
    var act_code = 0

    /**
     * 视图编号
     */
    var com_code = 0

    /**
     * 应用包名
     */
    var launch_package = ""

    /**
     * 位置编号
     */
    var pos_code = 0
}
