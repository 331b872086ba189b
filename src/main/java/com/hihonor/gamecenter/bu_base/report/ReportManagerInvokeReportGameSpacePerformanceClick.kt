/*
 * Invokes ReportManager.reportGameSpacePerformanceClick on o without arguments and returns null,
 * never reading p.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * AOP切点回调：调用 ReportManager.reportGameSpacePerformanceClick 原方法
 */
open class ReportManagerInvokeReportGameSpacePerformanceClick : InvokeMethod {
  override fun invoke(o: Any?, p: Array<Any?>): Any? {
    // The cast throws when o is null or of another type.
    val obj = o as ReportManager
    obj.reportGameSpacePerformanceClick()
    return null
  }
}
