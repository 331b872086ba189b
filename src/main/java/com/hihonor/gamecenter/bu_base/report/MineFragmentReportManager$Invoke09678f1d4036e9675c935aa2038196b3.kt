/*
 * Calls reportHonorPointsExposure$$b077bcfbc25b94776939369f69b50bfd$$AndroidAOP on a
 * MineFragmentReportManager target, passing args[0] to args[8] to its nine parameters in order.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `MineFragmentReportManager$Invoke09678f1d4036e9675c935aa2038196b3` : InvokeMethod {
  /**
   * Int casts sit at slots 1, 2, 7 and 8, and the rest go through Conversions.cast. An array
   * shorter than nine throws ArrayIndexOutOfBoundsException.
   */
  override fun invoke(target: Any?, args: Array<Any?>): Any? {
    (target as com.hihonor.gamecenter.bu_base.report.MineFragmentReportManager).`reportHonorPointsExposure$$b077bcfbc25b94776939369f69b50bfd$$AndroidAOP`(
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[0]), args[1] as kotlin.Int,
        args[2] as kotlin.Int, com.flyjingfish.android_aop_annotation.Conversions.cast(args[3]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[4]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[5]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[6]), args[7] as kotlin.Int,
        args[8] as kotlin.Int)
    // Null is returned whatever the call yields.
    return null
  }
}
