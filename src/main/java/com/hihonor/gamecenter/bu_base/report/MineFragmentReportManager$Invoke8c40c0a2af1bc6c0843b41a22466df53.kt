package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `MineFragmentReportManager$Invoke8c40c0a2af1bc6c0843b41a22466df53` : InvokeMethod {
  /**
   * reportPageVisit uses the same six-slot layout as the empty-add-games dispatcher: Conversions.cast
   * at 0 to 3, and Int at 4 and 5.
   */
  override fun invoke(target: Any?, args: Array<Any?>): Any? {
    (target as com.hihonor.gamecenter.bu_base.report.MineFragmentReportManager).`reportPageVisit$$dce855c03f9a44e8947b1e433b7e555f$$AndroidAOP`(
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[0]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[1]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[2]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[3]), args[4] as kotlin.Int,
        args[5] as kotlin.Int)
    // Always null.
    return null
  }
}
