/*
 * Unpacks three arguments from p for ReportManager.reportLocalNotificationSend and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * AOP切点回调：调用 ReportManager.reportLocalNotificationSend 原方法
 */
open class ReportManagerInvokeReportLocalNotificationSend : InvokeMethod {
  override fun invoke(o: Any?, p: Array<Any?>): Any? {
    val obj = o as ReportManager
    // p[1] and p[2] are hard Int casts, so a null or non-Int value throws before the report call.
    obj.reportLocalNotificationSend(
    Conversions.cast(p[0]),
    p[1] as Int,
    p[2] as Int)
    return null
  }
}
