package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

/**
 * 应用详情页“去评价”按钮点击埋点
 */
@Suppress("all")
public open class `GCReportManager$Invoke33af0bdad44b2f9e295e9c3ebdece0dd` : InvokeMethod {
  /**
   * Five args: indexes 0 and 3 go through Conversions.cast, indexes 1 and 2 take Int or null, and
   * index 4 takes a ReportPageParamBean or null.
   */
  public override fun invoke(target: Any, args: Array<Any?>): Any? {
    (target as GCReportManager).`reportAppDetailsPostCommentClick$$eabb3901a04b3f5f5a46307d04012026$$AndroidAOP`(Conversions.cast(args[0]), args[1] as kotlin.Int?, args[2] as kotlin.Int?, Conversions.cast(args[3]), args[4] as ReportPageParamBean?)
    return null

  }

}
