/*
 * Unpacks four arguments from p and calls ReportManager.reportUpgradeCouponListExposure, returning
 * null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * AOP切点回调：调用 ReportManager.reportUpgradeCouponListExposure 原方法
 */
open class ReportManagerInvokeReportUpgradeCouponListExposure : InvokeMethod {
  override fun invoke(o: Any?, p: Array<Any?>): Any? {
    val obj = o as ReportManager
    // p[3] is a hard Int cast that throws on null or non-Int; p[0] to p[2] use Conversions.cast.
    obj.reportUpgradeCouponListExposure(
    Conversions.cast(p[0]),
    Conversions.cast(p[1]),
    Conversions.cast(p[2]),
    p[3] as Int)
    return null
  }
}
