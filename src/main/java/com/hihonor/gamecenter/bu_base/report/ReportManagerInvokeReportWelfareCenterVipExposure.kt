/*
 * Unpacks eleven positional arguments from p and calls
 * ReportManager.reportWelfareCenterVipExposure with them, returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * AOP切点回调：调用 ReportManager.reportWelfareCenterVipExposure 原方法
 */
open class ReportManagerInvokeReportWelfareCenterVipExposure : InvokeMethod {
  override fun invoke(o: Any?, p: Array<Any?>): Any? {
    val obj = o as ReportManager
    // p[1], p[4], p[5] and p[9] are hard Int casts that throw on null or non-Int, whereas p[6] to
    // p[8] go through Conversions.intValue.
    obj.reportWelfareCenterVipExposure(
    Conversions.cast(p[0]),
    p[1] as Int,
    Conversions.cast(p[2]),
    Conversions.cast(p[3]),
    p[4] as Int,
    p[5] as Int,
    Conversions.intValue(p[6]),
    Conversions.intValue(p[7]),
    Conversions.intValue(p[8]),
    p[9] as Int,
    Conversions.cast(p[10]))
    return null
  }
}
