/*
 * Unpacks ten positional arguments from p and forwards them to
 * ReportManager.reportAppCommunityCycleClick, returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * AOP切点回调：调用 ReportManager.reportAppCommunityCycleClick 原方法
 */
open class ReportManagerInvokeReportAppCommunityCycleClick : InvokeMethod {
  override fun invoke(o: Any?, p: Array<Any?>): Any? {
    val obj = o as ReportManager
    // p[4], p[6] and p[7] are hard-cast to Int, so a null or non-Int value there throws; the
    // others go through Conversions.cast.
    obj.reportAppCommunityCycleClick(
    Conversions.cast(p[0]),
    Conversions.cast(p[1]),
    Conversions.cast(p[2]),
    Conversions.cast(p[3]),
    p[4] as Int,
    Conversions.cast(p[5]),
    p[6] as Int,
    p[7] as Int,
    Conversions.cast(p[8]),
    Conversions.cast(p[9]))
    return null
  }
}
