package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * 上报替代下载
 */
@Suppress("all")
public open class `GCReportManager$Invoke283ae6f2ced59c98adae7511a29a036c` : InvokeMethod {
  /**
   * Seven args are read in order. Only index 1 goes through Conversions.intValue, so that value must stay
   * at position 1.
   */
  public override fun invoke(target: Any, args: Array<Any?>): Any? {
    (target as GCReportManager).`reportAlternativeDownload$$1c5d2a929959b250bda466582129029b$$AndroidAOP`(Conversions.cast(args[0]), Conversions.intValue(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), Conversions.cast(args[5]), Conversions.cast(args[6]))
    return null

  }

}
