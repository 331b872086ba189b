/*
 * Calls ReportManager.reportAppStartUpDialogShow with the single argument p[0], converted by
 * Conversions.intValue, and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * AOP切点回调：调用 ReportManager.reportAppStartUpDialogShow 原方法
 */
open class ReportManagerInvokeReportAppStartUpDialogShow : InvokeMethod {
  override fun invoke(o: Any?, p: Array<Any?>): Any? {
    val obj = o as ReportManager
    obj.reportAppStartUpDialogShow(
    Conversions.intValue(p[0]))
    // invoke never hands back the wrapped call's result.
    return null
  }
}
