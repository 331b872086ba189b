/*
 * Unpacks seven args for the suffixed reportAppDetailSellPointExposureOrClick body on a
 * GCReportManager target and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `GCReportManager$Invokeb4886a81cf116781366db67adb65b4ff` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    // Indices 2 and 3 are Int? casts and index 6 is a ReportPageParamBean? cast; indices 0, 1, 4
    // and 5 use Conversions.cast.
    manager.`reportAppDetailSellPointExposureOrClick$$7f9a7b328d992e1f51354ee4dfbd55fb$$AndroidAOP`(Conversions.cast(`args`[0]),
        Conversions.cast(`args`[1]), `args`[2] as Int?, `args`[3] as Int?, Conversions.cast(`args`[4]),
        Conversions.cast(`args`[5]), `args`[6] as ReportPageParamBean?)
    return null
  }
}
