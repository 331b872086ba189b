/*
 * Calls reportHonorPointsCardClick$$f1d052495bf864c8dd18d5f53a179ab3$$AndroidAOP on a
 * MineFragmentReportManager target, mapping args[0] to args[8] by position. The enjoy-card click,
 * VIP-card click and enjoy-card exposure dispatchers share this layout.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * A target that is not a MineFragmentReportManager throws before any slot is read. Slots 7 and 8
 * also reject a Long, since a plain Kotlin cast does not widen.
 */
class `MineFragmentReportManager$Invokea784112a613b1e44f372cf97468f1894` : InvokeMethod {
  /**
   * reportHonorPointsCardClick takes nine slots: Conversions.intValue at 1 and 2, Conversions.cast at 0 and
   * 3 to 6, and Int at 7 and 8. A null Int slot throws.
   */
  override fun invoke(target: Any?, args: Array<Any?>): Any? {
    (target as com.hihonor.gamecenter.bu_base.report.MineFragmentReportManager).`reportHonorPointsCardClick$$f1d052495bf864c8dd18d5f53a179ab3$$AndroidAOP`(
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[0]),
        com.flyjingfish.android_aop_annotation.Conversions.intValue(args[1]),
        com.flyjingfish.android_aop_annotation.Conversions.intValue(args[2]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[3]), com.flyjingfish.android_aop_annotation.Conversions.cast(
            args[4]), com.flyjingfish.android_aop_annotation.Conversions.cast(args[5]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[6]), args[7] as kotlin.Int,
        args[8] as kotlin.Int)
    // Null is returned whatever the call yields.
    return null
  }
}
