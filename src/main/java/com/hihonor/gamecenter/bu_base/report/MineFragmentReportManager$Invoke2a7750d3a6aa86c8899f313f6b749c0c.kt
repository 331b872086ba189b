package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `MineFragmentReportManager$Invoke2a7750d3a6aa86c8899f313f6b749c0c` : InvokeMethod {
  /**
   * reportAchievementsExposure takes nine arguments; slots 2, 7 and 8 must be boxed Int, and the
   * others pass through Conversions.cast. The layout matches the reportAchievementsClick dispatcher.
   */
  override fun invoke(target: Any?, args: Array<Any?>): Any? {
    (target as com.hihonor.gamecenter.bu_base.report.MineFragmentReportManager).`reportAchievementsExposure$$79bac3e341abc5a9b5e5f03f50640d1e$$AndroidAOP`(
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[0]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[1]), args[2] as kotlin.Int,
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[3]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[4]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[5]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[6]), args[7] as kotlin.Int,
        args[8] as kotlin.Int)
    return null
  }
}
