/*
 * Forwards p[0], p[1] and p[2] through Conversions.cast to
 * ReportManager.reportExpenseRecordExposure and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * AOP切点回调：调用 ReportManager.reportExpenseRecordExposure 原方法
 */
open class ReportManagerInvokeReportExpenseRecordExposure : InvokeMethod {
  override fun invoke(o: Any?, p: Array<Any?>): Any? {
    // Throws if o is null or not a ReportManager, or if p has fewer than three elements.
    val obj = o as ReportManager
    obj.reportExpenseRecordExposure(
    Conversions.cast(p[0]),
    Conversions.cast(p[1]),
    Conversions.cast(p[2]))
    return null
  }
}
