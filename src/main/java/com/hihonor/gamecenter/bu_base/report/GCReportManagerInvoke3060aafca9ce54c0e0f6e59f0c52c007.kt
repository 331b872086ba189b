package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * 上报资源下载
 */
@Suppress("all")
public open class `GCReportManager$Invoke3060aafca9ce54c0e0f6e59f0c52c007` : InvokeMethod {
  /**
   * Five args: indexes 0 and 1 go through Conversions.intValue, index 2 through Conversions.longValue, and
   * indexes 3 and 4 through Conversions.cast. Keep this order.
   */
  public override fun invoke(target: Any, args: Array<Any?>): Any? {
    (target as GCReportManager).`reportResourceDownload$$fd6e4d16b5315f6cdbd6d0f112c25fa0$$AndroidAOP`(Conversions.intValue(args[0]), Conversions.intValue(args[1]), Conversions.longValue(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]))
    return null

  }

}
