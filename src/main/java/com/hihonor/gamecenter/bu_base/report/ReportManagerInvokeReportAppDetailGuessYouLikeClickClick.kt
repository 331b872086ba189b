/*
 * Unpacks nine positional arguments from p and calls
 * ReportManager.reportAppDetailGuessYouLikeClickClick with them, returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * AOP切点回调：调用 ReportManager.reportAppDetailGuessYouLikeClickClick 原方法
 */
open class ReportManagerInvokeReportAppDetailGuessYouLikeClickClick : InvokeMethod {
  override fun invoke(o: Any?, p: Array<Any?>): Any? {
    val obj = o as ReportManager
    // Indexes 3, 4, 5, 7 and 8 are hard Int casts and throw on null or non-Int; the rest use
    // Conversions.cast.
    obj.reportAppDetailGuessYouLikeClickClick(
    Conversions.cast(p[0]),
    Conversions.cast(p[1]),
    Conversions.cast(p[2]),
    p[3] as Int,
    p[4] as Int,
    p[5] as Int,
    Conversions.cast(p[6]),
    p[7] as Int,
    p[8] as Int)
    return null
  }
}
