/*
 * Bridges InvokeMethod to a seventeen-parameter GCReportManager report method, reading args
 * strictly by position and returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

/**
 * 上报应用社区KV曝光
 */
@Suppress("all")
public open class `GCReportManager$Invoke365e92f499ba5ce0bba840062dcf5503` : InvokeMethod {
  /**
   * Indexes 6, 9, 10 and 13 must be Int or null, index 12 Long or null, and index 16
   * ReportPageParamBean or null, and a mismatched boxed type throws ClassCastException. The rest
   * pass through Conversions.cast.
   */
  public override fun invoke(target: Any, args: Array<Any?>): Any? {
    (target as GCReportManager).`reportAppCommunityKvExposure$$37a7b2d8af505620195814e007629a5a$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), Conversions.cast(args[5]), args[6] as kotlin.Int?, Conversions.cast(args[7]), Conversions.cast(args[8]), args[9] as kotlin.Int?, args[10] as kotlin.Int?, Conversions.cast(args[11]), args[12] as kotlin.Long?, args[13] as kotlin.Int?, Conversions.cast(args[14]), Conversions.cast(args[15]), args[16] as ReportPageParamBean?)
    return null

  }

}
