/*
 * Unpacks five positional arguments from p and calls ReportManager.reportAppDetailRemovedVisible,
 * returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * AOP切点回调：调用 ReportManager.reportAppDetailRemovedVisible 原方法
 */
open class ReportManagerInvokeReportAppDetailRemovedVisible : InvokeMethod {
  override fun invoke(o: Any?, p: Array<Any?>): Any? {
    val obj = o as ReportManager
    // The two Int parameters, p[2] and p[3], go through Conversions.intValue; the others go
    // through Conversions.cast.
    obj.reportAppDetailRemovedVisible(
    Conversions.cast(p[0]),
    Conversions.cast(p[1]),
    Conversions.intValue(p[2]),
    Conversions.intValue(p[3]),
    Conversions.cast(p[4]))
    return null
  }
}
