/*
 * Calls reportGameSpaceClickOpen$$c5542e5ceafcb5d1d453bbcb515103ca$$AndroidAOP on a
 * MineFragmentReportManager target, passing args[0] to args[11] to its twelve parameters in order.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `MineFragmentReportManager$Invoke0c21245951229fe0416a1563ace9c7a8` : InvokeMethod {
  /**
   * Int casts sit at slots 1, 3, 4, 10 and 11, with Conversions.cast at 0, 2 and 5 to 9.
   * reportGameSpaceClick adds an Int at slot 5, which moves every later slot up by one.
   */
  override fun invoke(target: Any?, args: Array<Any?>): Any? {
    (target as com.hihonor.gamecenter.bu_base.report.MineFragmentReportManager).`reportGameSpaceClickOpen$$c5542e5ceafcb5d1d453bbcb515103ca$$AndroidAOP`(
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[0]), args[1] as kotlin.Int,
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[2]), args[3] as kotlin.Int,
        args[4] as kotlin.Int, com.flyjingfish.android_aop_annotation.Conversions.cast(args[5]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[6]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[7]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[8]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[9]), args[10] as kotlin.Int,
        args[11] as kotlin.Int)
    // The call's result is dropped, and null is returned every time.
    return null
  }
}
