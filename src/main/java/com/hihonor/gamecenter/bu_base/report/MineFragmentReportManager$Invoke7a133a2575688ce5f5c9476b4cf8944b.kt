package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `MineFragmentReportManager$Invoke7a133a2575688ce5f5c9476b4cf8944b` : InvokeMethod {
  /**
   * reportAccountExposure takes ten arguments. Compared with reportAccountClick, it has no
   * Conversions.intValue or Int slot at 4 and 5, so its Int casts are at 2, 3, 8 and 9.
   */
  override fun invoke(target: Any?, args: Array<Any?>): Any? {
    (target as com.hihonor.gamecenter.bu_base.report.MineFragmentReportManager).`reportAccountExposure$$3440894ec9898af8032f8a7a84b049ae$$AndroidAOP`(
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[0]),
        com.flyjingfish.android_aop_annotation.Conversions.intValue(args[1]),
        args[2] as kotlin.Int, args[3] as kotlin.Int,
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[4]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[5]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[6]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[7]), args[8] as kotlin.Int,
        args[9] as kotlin.Int)
    return null
  }
}
