/*
 * Calls reportAchievementsClick$$79bac3e341abc5a9b5e5f03f50640d1e$$AndroidAOP on a
 * MineFragmentReportManager target, mapping args[0] to args[8] by position, as the
 * reportAchievementsExposure dispatcher does.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Slot 2 sits between Conversions.cast slots, but it still needs a boxed Int, so a null or a Long
 * there throws. The target cast runs before it.
 */
class `MineFragmentReportManager$Invoke5e5d94d794958ef5e85aec578945c533` : InvokeMethod {
  /**
   * Nine arguments for reportAchievementsClick: Conversions.cast at slots 0, 1 and 3 to 6, and Int at
   * 2, 7 and 8. Entries beyond index 8 are ignored.
   */
  override fun invoke(target: Any?, args: Array<Any?>): Any? {
    (target as com.hihonor.gamecenter.bu_base.report.MineFragmentReportManager).`reportAchievementsClick$$79bac3e341abc5a9b5e5f03f50640d1e$$AndroidAOP`(
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[0]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[1]), args[2] as kotlin.Int,
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[3]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[4]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[5]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[6]), args[7] as kotlin.Int,
        args[8] as kotlin.Int)
    // Any result of the call is dropped, so callers always get null.
    return null
  }
}
