package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * AOP切点回调：调用 ReportManager.reportStrategyCardClick 原方法
 */
open class ReportManagerInvokeReportStrategyCardClick : InvokeMethod {
  override fun invoke(o: Any?, p: Array<Any?>): Any? {
    val obj = o as ReportManager
    // Twenty arguments; p[13] and p[15] are forwarded uncast, p[9] alone uses Conversions.longValue, and
    // p[7] must be a non-null Int.
    obj.reportStrategyCardClick(
    Conversions.cast(p[0]),
    Conversions.cast(p[1]),
    Conversions.cast(p[2]),
    Conversions.intValue(p[3]),
    Conversions.intValue(p[4]),
    Conversions.intValue(p[5]),
    Conversions.cast(p[6]),
    p[7] as Int,
    Conversions.cast(p[8]),
    Conversions.longValue(p[9]),
    Conversions.intValue(p[10]),
    Conversions.cast(p[11]),
    Conversions.cast(p[12]),
    p[13],
    Conversions.intValue(p[14]),
    p[15],
    Conversions.cast(p[16]),
    Conversions.intValue(p[17]),
    Conversions.intValue(p[18]),
    Conversions.intValue(p[19]))
    return null
  }
}
