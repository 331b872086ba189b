/*
 * Calls reportGameSpaceClick$$593017712b67667e94b7a306f46eb4dc$$AndroidAOP on a
 * MineFragmentReportManager target, mapping args[0] to args[12] by position. With a 12-element
 * array, the casts for slots 0 to 11 run first, and only then does args[12] throw
 * ArrayIndexOutOfBoundsException.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * The target cast happens before any argument is unpacked, so a target of another type, or null,
 * throws before any slot is read.
 */
class `MineFragmentReportManager$Invoke37839ed7311995865aabeda32f1b76cc` : InvokeMethod {
  /**
   * reportGameSpaceClick takes thirteen arguments. Unlike reportGameSpaceClickOpen, slot 5 is also
   * an Int, so slots 1, 3, 4, 5, 11 and 12 are cast and the rest use Conversions.cast.
   */
  override fun invoke(target: Any?, args: Array<Any?>): Any? {
    (target as com.hihonor.gamecenter.bu_base.report.MineFragmentReportManager).`reportGameSpaceClick$$593017712b67667e94b7a306f46eb4dc$$AndroidAOP`(
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[0]), args[1] as kotlin.Int,
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[2]), args[3] as kotlin.Int,
        args[4] as kotlin.Int, args[5] as kotlin.Int,
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[6]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[7]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[8]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[9]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[10]), args[11] as kotlin.Int,
        args[12] as kotlin.Int)
    // The call's result is dropped, and null is returned every time.
    return null
  }
}
