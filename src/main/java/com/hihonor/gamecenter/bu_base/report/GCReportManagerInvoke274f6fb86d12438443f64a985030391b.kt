/*
 * Bridges InvokeMethod to a GCReportManager report method, passing args[0] and args[1] through
 * Conversions.cast and returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * 上报推送Token更新
 */
@Suppress("all")
public open class `GCReportManager$Invoke274f6fb86d12438443f64a985030391b` : InvokeMethod {
  /**
   * An args array with fewer than two elements throws ArrayIndexOutOfBoundsException.
   */
  public override fun invoke(target: Any, args: Array<Any?>): Any? {
    (target as GCReportManager).`reportPushTokenUpdate$$8c3f7686e0e2ebf90bab0299ba12265a$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]))
    return null

  }

}
