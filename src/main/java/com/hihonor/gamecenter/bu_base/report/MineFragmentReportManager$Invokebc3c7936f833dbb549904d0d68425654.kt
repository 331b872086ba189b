/*
 * Calls reportVipCardExposure$$b077bcfbc25b94776939369f69b50bfd$$AndroidAOP on a
 * MineFragmentReportManager target, mapping args[0] to args[8] to its nine parameters by position.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * The target cast runs before any slot is read. Slots 1, 2, 7 and 8 then need boxed Integer
 * values, so a null or a Long in any of them throws.
 */
class `MineFragmentReportManager$Invokebc3c7936f833dbb549904d0d68425654` : InvokeMethod {
  /**
   * reportVipCardExposure shares the nine-slot layout of reportHonorPointsExposure: Int at 1, 2, 7
   * and 8, and Conversions.cast at 0 and 3 to 6.
   */
  override fun invoke(target: Any?, args: Array<Any?>): Any? {
    (target as com.hihonor.gamecenter.bu_base.report.MineFragmentReportManager).`reportVipCardExposure$$b077bcfbc25b94776939369f69b50bfd$$AndroidAOP`(
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[0]), args[1] as kotlin.Int,
        args[2] as kotlin.Int, com.flyjingfish.android_aop_annotation.Conversions.cast(args[3]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[4]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[5]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[6]), args[7] as kotlin.Int,
        args[8] as kotlin.Int)
    // Any result of the call is dropped, so callers always get null.
    return null
  }
}
