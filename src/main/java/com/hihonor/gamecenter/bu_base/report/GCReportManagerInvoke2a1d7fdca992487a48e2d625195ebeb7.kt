/*
 * Bridges InvokeMethod to a twelve-parameter GCReportManager report method, unpacking args by
 * position and returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * 上报福利中心VIP点击
 */
@Suppress("all")
public open class `GCReportManager$Invoke2a1d7fdca992487a48e2d625195ebeb7` : InvokeMethod {
  /**
   * Indexes 5 and 10 must be Int or null, indexes 7 to 9 go through Conversions.intValue, and the
   * rest go through Conversions.cast. Positions must match the target's parameter order.
   */
  public override fun invoke(target: Any, args: Array<Any?>): Any? {
    (target as GCReportManager).`reportWelfareCenterVipClick$$08ba10727103964e8eea4e2317b57458$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), args[5] as kotlin.Int?, Conversions.cast(args[6]), Conversions.intValue(args[7]), Conversions.intValue(args[8]), Conversions.intValue(args[9]), args[10] as kotlin.Int?, Conversions.cast(args[11]))
    return null

  }

}
