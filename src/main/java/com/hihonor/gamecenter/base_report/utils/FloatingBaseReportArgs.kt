/*
 * Exposes floating-layer report fields as read-only properties re-read from
 * FloatingLayerReportArgsHelper on each access.
 */
package com.hihonor.gamecenter.base_report.utils

open class FloatingBaseReportArgs {

    val act_code: Int get() = FloatingLayerReportArgsHelper.act_code

    val com_code: Int get() = FloatingLayerReportArgsHelper.com_code

    val launch_package: String get() = FloatingLayerReportArgsHelper.launch_package

    val pos_code: Int get() = FloatingLayerReportArgsHelper.pos_code
}
