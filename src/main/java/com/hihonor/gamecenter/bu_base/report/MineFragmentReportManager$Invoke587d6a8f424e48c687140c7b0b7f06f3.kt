package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `MineFragmentReportManager$Invoke587d6a8f424e48c687140c7b0b7f06f3` : InvokeMethod {
  /**
   * reportEnjoyCardExposure uses the same nine-slot layout as the enjoy-card, VIP-card and
   * points-card click dispatchers: Conversions.intValue at 1 and 2, Conversions.cast at 0 and 3 to 6, and
   * Int at 7 and 8.
   */
  override fun invoke(target: Any?, args: Array<Any?>): Any? {
    (target as com.hihonor.gamecenter.bu_base.report.MineFragmentReportManager).`reportEnjoyCardExposure$$f1d052495bf864c8dd18d5f53a179ab3$$AndroidAOP`(
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[0]),
        com.flyjingfish.android_aop_annotation.Conversions.intValue(args[1]),
        com.flyjingfish.android_aop_annotation.Conversions.intValue(args[2]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[3]), com.flyjingfish.android_aop_annotation.Conversions.cast(
            args[4]), com.flyjingfish.android_aop_annotation.Conversions.cast(args[5]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[6]), args[7] as kotlin.Int,
        args[8] as kotlin.Int)
    return null
  }
}
