/*
 * Unpacks twelve positional arguments from p and passes them in order to
 * ReportManager.reportAppDetailRemovedClick, returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * AOP切点回调：调用 ReportManager.reportAppDetailRemovedClick 原方法
 */
open class ReportManagerInvokeReportAppDetailRemovedClick : InvokeMethod {
  override fun invoke(o: Any?, p: Array<Any?>): Any? {
    val obj = o as ReportManager
    // p[1], p[3] and p[4] are hard Int casts that throw on null or non-Int, while p[10] and p[11]
    // go through Conversions.intValue instead.
    obj.reportAppDetailRemovedClick(
    Conversions.cast(p[0]),
    p[1] as Int,
    Conversions.cast(p[2]),
    p[3] as Int,
    p[4] as Int,
    Conversions.cast(p[5]),
    Conversions.cast(p[6]),
    Conversions.cast(p[7]),
    Conversions.cast(p[8]),
    Conversions.cast(p[9]),
    Conversions.intValue(p[10]),
    Conversions.intValue(p[11]))
    return null
  }
}
