/*
 * Calls reportAccountClick$$762ce188ff55dcde1aa40f2953aacdc1$$AndroidAOP on a
 * MineFragmentReportManager target, mapping args[0] to args[11] to its twelve parameters by
 * position. Up to slot 3 the layout matches reportAccountExposure. Slots 4 and 5 are extra here,
 * so this method's later slots sit two places above that method's.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * The target is cast before any slot is read, so a target that is not a MineFragmentReportManager
 * throws first. After that, the slots are unpacked left to right.
 */
class `MineFragmentReportManager$Invoke250dcdae8fb26a919608f9d1ec53dca5` : InvokeMethod {
  /**
   * reportAccountClick takes twelve arguments in this order; slots 1 and 4 use Conversions.intValue, and
   * slots 2, 3, 5, 10 and 11 must be Int. Reordering either side breaks the mapping.
   */
  override fun invoke(target: Any?, args: Array<Any?>): Any? {
    (target as com.hihonor.gamecenter.bu_base.report.MineFragmentReportManager).`reportAccountClick$$762ce188ff55dcde1aa40f2953aacdc1$$AndroidAOP`(
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[0]),
        com.flyjingfish.android_aop_annotation.Conversions.intValue(args[1]),
        args[2] as kotlin.Int, args[3] as kotlin.Int,
        com.flyjingfish.android_aop_annotation.Conversions.intValue(args[4]),
        args[5] as kotlin.Int, com.flyjingfish.android_aop_annotation.Conversions.cast(args[6]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[7]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[8]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[9]), args[10] as kotlin.Int,
        args[11] as kotlin.Int)
    // The call's result is not passed on, and null is returned every time.
    return null
  }
}
