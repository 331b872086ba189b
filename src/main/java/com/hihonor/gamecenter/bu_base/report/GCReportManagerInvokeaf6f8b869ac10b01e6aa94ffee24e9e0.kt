/*
 * Unpacks ten args for the suffixed reportAppCommunityCycleExposure body on a GCReportManager
 * target and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `GCReportManager$Invokeaf6f8b869ac10b01e6aa94ffee24e9e0` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    // Indices 4, 6 and 7 are Int? casts and index 9 is a ReportPageParamBean? cast; the rest go
    // through Conversions.cast.
    manager.`reportAppCommunityCycleExposure$$055e15cb68747273d8edab3299c8c986$$AndroidAOP`(Conversions.cast(`args`[0]), Conversions.cast(`args`[1]),
        Conversions.cast(`args`[2]), Conversions.cast(`args`[3]), `args`[4] as Int?, Conversions.cast(`args`[5]),
        `args`[6] as Int?, `args`[7] as Int?, Conversions.cast(`args`[8]),
        `args`[9] as ReportPageParamBean?)
    return null
  }
}
