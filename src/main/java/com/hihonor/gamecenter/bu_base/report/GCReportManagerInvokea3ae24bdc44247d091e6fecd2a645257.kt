/*
 * Unpacks sixteen positional args for the suffixed reportAppDetailPageActivityClick body on a
 * GCReportManager target and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `GCReportManager$Invokea3ae24bdc44247d091e6fecd2a645257` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    // Indices 5 and 8 are Int? casts, index 6 uses Conversions.intValue, and index 15 must be a
    // ReportPageParamBean or null. Every other index goes through Conversions.cast, and an array
    // with fewer than sixteen elements throws.
    manager.`reportAppDetailPageActivityClick$$8316845188f6db491c22c66749aa36f9$$AndroidAOP`(Conversions.cast(`args`[0]), Conversions.cast(`args`[1]),
        Conversions.cast(`args`[2]), Conversions.cast(`args`[3]), Conversions.cast(`args`[4]), `args`[5] as Int?,
        Conversions.intValue(`args`[6]), Conversions.cast(`args`[7]), `args`[8] as Int?, Conversions.cast(`args`[9]),
        Conversions.cast(`args`[10]), Conversions.cast(`args`[11]), Conversions.cast(`args`[12]), Conversions.cast(`args`[13]),
        Conversions.cast(`args`[14]), `args`[15] as ReportPageParamBean?)
    return null
  }
}
