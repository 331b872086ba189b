/*
 * Bridges InvokeMethod to a single GCReportManager report method, passing three positional args
 * through Conversions.cast and returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * 上报消费记录曝光
 */
@Suppress("all")
public open class `GCReportManager$Invoke205d302de343ae2476f0c5a848853679` : InvokeMethod {
  /**
   * Needs at least three elements in args, and a target of any other type fails the cast before
   * anything is reported.
   */
  public override fun invoke(target: Any, args: Array<Any?>): Any? {
    (target as GCReportManager).`reportExpenseRecordExposure$$8c5785c85aceb8fc2da2c9fbb5e56abc$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]))
    return null

  }

}
