/*
 * Calls reportCommunityExposure$$5d9e58fa1bcc45da2d484dcf27399940$$AndroidAOP on a
 * MineFragmentReportManager target, mapping args[0] to args[10] to its eleven parameters by
 * position.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * The target is cast before any slot is read. The arguments are then unpacked left to right, so
 * with a ten-element array every cast through slot 9 runs before args[10] throws
 * ArrayIndexOutOfBoundsException.
 */
class `MineFragmentReportManager$Invoke9c4b5ce7f3984cafcb17ce7a4cecb5ba` : InvokeMethod {
  /**
   * Eleven arguments for reportCommunityExposure. Slot 4 alone goes through Conversions.intValue, between
   * Conversions.cast slots 0 to 3 and 5 to 8; slots 9 and 10 must be boxed Int.
   */
  override fun invoke(target: Any?, args: Array<Any?>): Any? {
    (target as com.hihonor.gamecenter.bu_base.report.MineFragmentReportManager).`reportCommunityExposure$$5d9e58fa1bcc45da2d484dcf27399940$$AndroidAOP`(
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[0]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[1]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[2]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[3]),
        com.flyjingfish.android_aop_annotation.Conversions.intValue(args[4]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[5]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[6]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[7]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[8]), args[9] as kotlin.Int,
        args[10] as kotlin.Int)
    // The call's result is dropped, and null is returned every time.
    return null
  }
}
