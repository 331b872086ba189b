/*
 * Bridges InvokeMethod to a sixteen-parameter GCReportManager report method, reading each value
 * from args by position and returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

/**
 * 上报应用社区活动点击
 */
@Suppress("all")
public open class `GCReportManager$Invoke25f66401d3904f4b76da3fd23958da09` : InvokeMethod {
  /**
   * Indexes 5 and 9 must be Int or null, index 8 Long or null and index 15 ReportPageParamBean or
   * null. Index 6 goes through Conversions.intValue and the rest through Conversions.cast, so any
   * reorder shifts values into the wrong parameters.
   */
  public override fun invoke(target: Any, args: Array<Any?>): Any? {
    (target as GCReportManager).`reportAppCommunityActivityClick$$4432d07123a9dee49863c874c4d31e8c$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), args[5] as kotlin.Int?, Conversions.intValue(args[6]), Conversions.cast(args[7]), args[8] as kotlin.Long?, args[9] as kotlin.Int?, Conversions.cast(args[10]), Conversions.cast(args[11]), Conversions.cast(args[12]), Conversions.cast(args[13]), Conversions.cast(args[14]), args[15] as ReportPageParamBean?)
    return null

  }

}
