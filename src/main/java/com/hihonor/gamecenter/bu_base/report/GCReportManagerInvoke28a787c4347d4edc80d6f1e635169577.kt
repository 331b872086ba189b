package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * 上报分类页面进入
 */
@Suppress("all")
public open class `GCReportManager$Invoke28a787c4347d4edc80d6f1e635169577` : InvokeMethod {
  /**
   * All six args go through Conversions.cast. Because args is an untyped array, a reordered caller
   * still runs but reports values in the wrong slots.
   */
  public override fun invoke(target: Any, args: Array<Any?>): Any? {
    (target as GCReportManager).`reportClassificationVisit$$802b7604e8be6524ba6b3a6cfda3043d$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), Conversions.cast(args[5]))
    return null

  }

}
