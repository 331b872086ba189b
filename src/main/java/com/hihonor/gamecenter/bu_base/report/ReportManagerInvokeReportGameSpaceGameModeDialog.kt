/*
 * Calls the no-argument ReportManager.reportGameSpaceGameModeDialog on o and returns null; p is
 * ignored.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * AOP切点回调：调用 ReportManager.reportGameSpaceGameModeDialog 原方法
 */
open class ReportManagerInvokeReportGameSpaceGameModeDialog : InvokeMethod {
  override fun invoke(o: Any?, p: Array<Any?>): Any? {
    // A null or non-ReportManager o throws here.
    val obj = o as ReportManager
    obj.reportGameSpaceGameModeDialog()
    return null
  }
}
