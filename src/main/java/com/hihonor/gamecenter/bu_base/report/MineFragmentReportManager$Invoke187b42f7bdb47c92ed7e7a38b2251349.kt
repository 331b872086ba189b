/*
 * Calls reportEnjoyCardClick$$f1d052495bf864c8dd18d5f53a179ab3$$AndroidAOP on a
 * MineFragmentReportManager target, mapping args[0] to args[8] to its parameters by position. The
 * VIP-card click, honor-points-card click and enjoy-card exposure dispatchers unpack their arrays
 * the same way.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * The target cast runs before any argument is read, so a target of another type, or null, throws
 * before any slot is checked.
 */
class `MineFragmentReportManager$Invoke187b42f7bdb47c92ed7e7a38b2251349` : InvokeMethod {
  /**
   * Nine arguments for reportEnjoyCardClick: slots 1 and 2 go through Conversions.intValue, slots 0 and 3
   * to 6 through Conversions.cast, and slots 7 and 8 must be Int.
   */
  override fun invoke(target: Any?, args: Array<Any?>): Any? {
    (target as com.hihonor.gamecenter.bu_base.report.MineFragmentReportManager).`reportEnjoyCardClick$$f1d052495bf864c8dd18d5f53a179ab3$$AndroidAOP`(
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[0]),
        com.flyjingfish.android_aop_annotation.Conversions.intValue(args[1]),
        com.flyjingfish.android_aop_annotation.Conversions.intValue(args[2]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[3]), com.flyjingfish.android_aop_annotation.Conversions.cast(args[4]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[5]), com.flyjingfish.android_aop_annotation.Conversions.cast(args[6]),
        args[7] as kotlin.Int, args[8] as kotlin.Int)
    // Nothing from the call is passed back, and null is returned every time.
    return null
  }
}
