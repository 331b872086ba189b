/*
 * Unpacks five arguments from p for ReportManager.reportShareType and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * AOP切点回调：调用 ReportManager.reportShareType 原方法
 */
open class ReportManagerInvokeReportShareType : InvokeMethod {
  override fun invoke(o: Any?, p: Array<Any?>): Any? {
    val obj = o as ReportManager
    // p[4] must be a non-null Int or the cast throws; p[0] to p[3] go through Conversions.cast.
    obj.reportShareType(
    Conversions.cast(p[0]),
    Conversions.cast(p[1]),
    Conversions.cast(p[2]),
    Conversions.cast(p[3]),
    p[4] as Int)
    return null
  }
}
