/*
 * Unpacks eleven positional arguments from p and passes them in order to
 * ReportManager.reportSecondTagListScrollClick, returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * AOP切点回调：调用 ReportManager.reportSecondTagListScrollClick 原方法
 */
open class ReportManagerInvokeReportSecondTagListScrollClick : InvokeMethod {
  override fun invoke(o: Any?, p: Array<Any?>): Any? {
    val obj = o as ReportManager
    // The two Int parameters are handled differently: p[6] is a hard cast that throws on null or
    // non-Int, while p[9] goes through Conversions.intValue.
    obj.reportSecondTagListScrollClick(
    Conversions.cast(p[0]),
    Conversions.cast(p[1]),
    Conversions.cast(p[2]),
    Conversions.cast(p[3]),
    Conversions.cast(p[4]),
    Conversions.cast(p[5]),
    p[6] as Int,
    Conversions.cast(p[7]),
    Conversions.cast(p[8]),
    Conversions.intValue(p[9]),
    Conversions.cast(p[10]))
    return null
  }
}
