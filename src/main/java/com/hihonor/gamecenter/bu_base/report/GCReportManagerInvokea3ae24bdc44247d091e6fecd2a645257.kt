package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `GCReportManager$Invokea3ae24bdc44247d091e6fecd2a645257` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    // Sixteen args, and index 15 must be a ReportPageParamBean or null. Indices 5 and 8 are Int?
    // casts, so reordering the target's parameters breaks these casts.
    manager.`reportAppDetailPageActivityClick$$8316845188f6db491c22c66749aa36f9$$AndroidAOP`(Conversions.d(`args`[0]), Conversions.d(`args`[1]),
        Conversions.d(`args`[2]), Conversions.d(`args`[3]), Conversions.d(`args`[4]), `args`[5] as Int?,
        Conversions.intValue(`args`[6]), Conversions.d(`args`[7]), `args`[8] as Int?, Conversions.d(`args`[9]),
        Conversions.d(`args`[10]), Conversions.d(`args`[11]), Conversions.d(`args`[12]), Conversions.d(`args`[13]),
        Conversions.d(`args`[14]), `args`[15] as ReportPageParamBean?)
    return null
  }
}
