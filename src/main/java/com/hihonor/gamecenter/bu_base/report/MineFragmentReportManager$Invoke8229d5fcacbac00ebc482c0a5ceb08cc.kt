/*
 * Forwards args[0] and args[1] to
 * reportMineFragmentStayTime$$716e32b19d5d48073ce2519b021b76f6$$AndroidAOP on a
 * MineFragmentReportManager target.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `MineFragmentReportManager$Invoke8229d5fcacbac00ebc482c0a5ceb08cc` : InvokeMethod {
  /**
   * args[1] must be a boxed Long, so an Integer there throws rather than widening.
   */
  override fun invoke(target: Any?, args: Array<Any?>): Any? {
    (target as com.hihonor.gamecenter.bu_base.report.MineFragmentReportManager).`reportMineFragmentStayTime$$716e32b19d5d48073ce2519b021b76f6$$AndroidAOP`(
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[0]),
        args[1] as kotlin.Long)
    return null
  }
}
