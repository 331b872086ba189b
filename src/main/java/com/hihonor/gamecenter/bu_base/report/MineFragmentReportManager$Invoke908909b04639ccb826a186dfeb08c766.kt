/*
 * Calls reportPageClick$$504881c3d8a549c2b5534d5b08debef5$$AndroidAOP on a
 * MineFragmentReportManager target, mapping args[0] to args[6] to its seven parameters by
 * position.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * The target cast runs first. Slots 5 and 6 then accept only boxed Integer values, so a null or a
 * Long there throws.
 */
class `MineFragmentReportManager$Invoke908909b04639ccb826a186dfeb08c766` : InvokeMethod {
  /**
   * reportPageClick takes seven arguments: slot 0 goes through Conversions.intValue, slots 1 to 4 through
   * Conversions.cast, and slots 5 and 6 must be Int.
   */
  override fun invoke(target: Any?, args: Array<Any?>): Any? {
    (target as com.hihonor.gamecenter.bu_base.report.MineFragmentReportManager).`reportPageClick$$504881c3d8a549c2b5534d5b08debef5$$AndroidAOP`(
        com.flyjingfish.android_aop_annotation.Conversions.intValue(args[0]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[1]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[2]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[3]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[4]), args[5] as kotlin.Int,
        args[6] as kotlin.Int)
    // Any result of the call is dropped, so callers always get null.
    return null
  }
}
