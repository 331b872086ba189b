/*
 * Unpacks twenty positional arguments from p and forwards them in order to
 * ReportManager.reportWelfareCenterNewVipClick, returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * AOP切点回调：调用 ReportManager.reportWelfareCenterNewVipClick 原方法
 */
open class ReportManagerInvokeReportWelfareCenterNewVipClick : InvokeMethod {
  override fun invoke(o: Any?, p: Array<Any?>): Any? {
    val obj = o as ReportManager
    // Indexes 1, 4, 5 and 8 to 12 are hard Int casts that throw on null or non-Int, and p[7] alone
    // uses Conversions.intValue. p[13] to p[19] go through Conversions.cast, so p must hold at
    // least twenty elements.
    obj.reportWelfareCenterNewVipClick(
    Conversions.cast(p[0]),
    p[1] as Int,
    Conversions.cast(p[2]),
    Conversions.cast(p[3]),
    p[4] as Int,
    p[5] as Int,
    Conversions.cast(p[6]),
    Conversions.intValue(p[7]),
    p[8] as Int,
    p[9] as Int,
    p[10] as Int,
    p[11] as Int,
    p[12] as Int,
    Conversions.cast(p[13]),
    Conversions.cast(p[14]),
    Conversions.cast(p[15]),
    Conversions.cast(p[16]),
    Conversions.cast(p[17]),
    Conversions.cast(p[18]),
    Conversions.cast(p[19]))
    return null
  }
}
