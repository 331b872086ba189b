/*
 * Unpacks nine positional arguments from p, mixing Long, Boolean and Int casts, and calls
 * ReportManager.reportPushPassThrough, returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * AOP切点回调：调用 ReportManager.reportPushPassThrough 原方法
 */
open class ReportManagerInvokeReportPushPassThrough : InvokeMethod {
  override fun invoke(o: Any?, p: Array<Any?>): Any? {
    val obj = o as ReportManager
    // p[0] must be a Long, p[2] a Boolean, and p[4], p[5], p[6] and p[8] Int values; a null or
    // other type in any of them throws.
    obj.reportPushPassThrough(
    p[0] as Long,
    Conversions.cast(p[1]),
    p[2] as Boolean,
    Conversions.cast(p[3]),
    p[4] as Int,
    p[5] as Int,
    p[6] as Int,
    Conversions.cast(p[7]),
    p[8] as Int)
    return null
  }
}
