/*
 * Unpacks seven positional arguments from p and forwards them to
 * ReportManager.reportSearchActivationAssReqLoadTime, returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * AOP切点回调：调用 ReportManager.reportSearchActivationAssReqLoadTime 原方法
 */
open class ReportManagerInvokeReportSearchActivationAssReqLoadTime : InvokeMethod {
  override fun invoke(o: Any?, p: Array<Any?>): Any? {
    val obj = o as ReportManager
    // Only p[1] and p[4] go through Conversions.intValue; the other five arguments use
    // Conversions.cast.
    obj.reportSearchActivationAssReqLoadTime(
    Conversions.cast(p[0]),
    Conversions.intValue(p[1]),
    Conversions.cast(p[2]),
    Conversions.cast(p[3]),
    Conversions.intValue(p[4]),
    Conversions.cast(p[5]),
    Conversions.cast(p[6]))
    return null
  }
}
