package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Forwards seven arguments to reportRecommendFollowListClick.
 */
class `GCReportManager$Invoke548027765ae5289c0513ed7155c5b895` : InvokeMethod {
  /**
   * Slots 3 and 6 go through Conversions.intValue and the rest through Conversions.cast, in the target's
   * parameter order.
   */
  override fun invoke(_this: Any?, p: Array<Any?>): Any? {
    (_this as GCReportManager).`reportRecommendFollowListClick$$947d0ab55e3dea0db93e184e73674e42$$AndroidAOP`(Conversions.cast(p[0]), Conversions.cast(p[1]), Conversions.cast(p[2]), Conversions.intValue(p[3]), Conversions.cast(p[4]), Conversions.cast(p[5]), Conversions.intValue(p[6]))
    return null
  }
}
