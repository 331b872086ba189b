/*
 * Maps seventeen positional args onto the suffixed reportStrategyMessageExposure body of a
 * GCReportManager target and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `GCReportManager$Invokea569d4af71f96b24bb709b5930ded524` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    // Indices 6, 8 and 11 are Int? casts and index 10 is a Long? cast; each lets null through but
    // throws on any other type. Index 16 must be a ReportPageParamBean or null, and the rest use
    // Conversions.cast.
    manager.`reportStrategyMessageExposure$$80c56db614b7f4acfef7f2c84b417558$$AndroidAOP`(Conversions.cast(`args`[0]), Conversions.cast(`args`[1]),
        Conversions.cast(`args`[2]), Conversions.cast(`args`[3]), Conversions.cast(`args`[4]), Conversions.cast(`args`[5]),
        `args`[6] as Int?, Conversions.cast(`args`[7]), `args`[8] as Int?, Conversions.cast(`args`[9]),
        `args`[10] as Long?, `args`[11] as Int?, Conversions.cast(`args`[12]), Conversions.cast(`args`[13]),
        Conversions.cast(`args`[14]), Conversions.cast(`args`[15]), `args`[16] as ReportPageParamBean?)
    return null
  }
}
