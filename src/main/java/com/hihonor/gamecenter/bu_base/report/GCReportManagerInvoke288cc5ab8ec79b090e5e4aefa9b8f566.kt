/*
 * Bridges InvokeMethod to a GCReportManager report method with twenty-three positional parameters.
 * invoke unpacks args in order, calls the method on the cast target and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

/**
 * 上报游戏事件(活动)按钮点击
 */
@Suppress("all")
public open class `GCReportManager$Invoke288cc5ab8ec79b090e5e4aefa9b8f566` : InvokeMethod {
  /**
   * Indexes 2, 3, 7, 10, 11, 13, 14, 17, 18 and 20 must be Int or null, 15 and 16 Long or null,
   * and 22 ReportPageParamBean or null. Indexes 5 and 8 go through Conversions.intValue and the
   * rest through Conversions.cast.
   */
  public override fun invoke(target: Any, args: Array<Any?>): Any? {
    (target as GCReportManager).`reportAppGameEventActivityBtnClick$$824904b725811fcba34b32de2d735a60$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), args[2] as kotlin.Int?, args[3] as kotlin.Int?, Conversions.cast(args[4]), Conversions.intValue(args[5]), Conversions.cast(args[6]), args[7] as kotlin.Int?, Conversions.intValue(args[8]), Conversions.cast(args[9]), args[10] as kotlin.Int?, args[11] as kotlin.Int?, Conversions.cast(args[12]), args[13] as kotlin.Int?, args[14] as kotlin.Int?, args[15] as kotlin.Long?, args[16] as kotlin.Long?, args[17] as kotlin.Int?, args[18] as kotlin.Int?, Conversions.cast(args[19]), args[20] as kotlin.Int?, Conversions.cast(args[21]), args[22] as ReportPageParamBean?)
    return null

  }

}
