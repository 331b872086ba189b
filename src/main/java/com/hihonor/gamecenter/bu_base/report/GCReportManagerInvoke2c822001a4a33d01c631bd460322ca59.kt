package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

/**
 * 上报预约气泡条曝光
 */
@Suppress("all")
public open class `GCReportManager$Invoke2c822001a4a33d01c631bd460322ca59` : InvokeMethod {
  /**
   * Twelve args are read by position. Indexes 5, 6 and 8 go through Conversions.intValue, index 11 must
   * be a ReportPageParamBean or null, and the rest go through Conversions.cast.
   */
  public override fun invoke(target: Any, args: Array<Any?>): Any? {
    (target as GCReportManager).`reportPreorderBubbleExposure$$5e548c4b2d17e324cfd040bff447c0f5$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), Conversions.intValue(args[5]), Conversions.intValue(args[6]), Conversions.cast(args[7]), Conversions.intValue(args[8]), Conversions.cast(args[9]), Conversions.cast(args[10]), args[11] as ReportPageParamBean?)
    return null

  }

}
