package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * 上报福利页活动可见
 */
@Suppress("all")
public open class `GCReportManager$Invoke2764da735c348a5f7ad6f0b22cf1a067` : InvokeMethod {
  /**
   * Five args: indexes 1 and 4 go through Conversions.intValue, and indexes 0, 2 and 3 through
   * Conversions.cast. The order must match the target.
   */
  public override fun invoke(target: Any, args: Array<Any?>): Any? {
    (target as GCReportManager).`reportWelfarePageActivitiesVisible$$dbadd04d3537b5730b8edc01583a2a01$$AndroidAOP`(Conversions.cast(args[0]), Conversions.intValue(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.intValue(args[4]))
    return null

  }

}
