/*
 * Maps fourteen args by index onto the suffixed reportAppDetailPageNoticeInExposure body of a
 * GCReportManager target and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `GCReportManager$Invokea684fce3eb35e164e35e85a143c52925` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    // Indices 7 and 9 are Int? casts and index 13 is a ReportPageParamBean? cast; all others use
    // Conversions.cast. Reordering the target's parameters means changing this list to match.
    manager.`reportAppDetailPageNoticeInExposure$$04ff0dbe3c9e572f8dc17b6889ca00f5$$AndroidAOP`(Conversions.cast(`args`[0]),
        Conversions.cast(`args`[1]), Conversions.cast(`args`[2]), Conversions.cast(`args`[3]), Conversions.cast(`args`[4]),
        Conversions.cast(`args`[5]), Conversions.cast(`args`[6]), `args`[7] as Int?, Conversions.cast(`args`[8]),
        `args`[9] as Int?, Conversions.cast(`args`[10]), Conversions.cast(`args`[11]), Conversions.cast(`args`[12]),
        `args`[13] as ReportPageParamBean?)
    return null
  }
}
