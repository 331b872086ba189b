/*
 * Calls reportMySelfClick$$17fb8452cd6e2c4a38ba02878c864b5c$$AndroidAOP on a
 * MineFragmentReportManager target, passing args[0] to args[7] to its eight parameters in order.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `MineFragmentReportManager$Invoke03c18abe9d672511b7b6c52ed97bfff5` : InvokeMethod {
  /**
   * Slots 1, 6 and 7 must already be boxed Int, so a null or a Long there throws, as does a target
   * that is not a MineFragmentReportManager.
   */
  override fun invoke(target: Any?, args: Array<Any?>): Any? {
    (target as com.hihonor.gamecenter.bu_base.report.MineFragmentReportManager).`reportMySelfClick$$17fb8452cd6e2c4a38ba02878c864b5c$$AndroidAOP`(
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[0]), args[1] as kotlin.Int,
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[2]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[3]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[4]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[5]), args[6] as kotlin.Int,
        args[7] as kotlin.Int)
    // Any result of the call is dropped, so callers always get null.
    return null
  }
}
