/*
 * Calls reportGameSpaceExposure$$cf82a9c8b5a128ed56d2f9e1404c6d9c$$AndroidAOP on a
 * MineFragmentReportManager target, mapping args[0] to args[14] by position. Through slot 4 the
 * layout matches the reportGameSpaceClick dispatcher. After that, this method has Conversions.cast
 * at slots 5 and 6 where that one has an Int at 5.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * The target is cast before any slot is read. After that, each Int slot must hold a boxed Integer,
 * because a null or a Long there throws ClassCastException or a null-cast error.
 */
class `MineFragmentReportManager$Invoke69e3e8b080f9d9cd7301b777bcee38d0` : InvokeMethod {
  /**
   * reportGameSpaceExposure takes fifteen arguments. The Int casts sit at slots 1, 3, 4, 7, 13 and
   * 14. Slot 7 lies between Conversions.cast slots, so inserting a parameter shifts every later
   * index.
   */
  override fun invoke(target: Any?, args: Array<Any?>): Any? {
    (target as com.hihonor.gamecenter.bu_base.report.MineFragmentReportManager).`reportGameSpaceExposure$$cf82a9c8b5a128ed56d2f9e1404c6d9c$$AndroidAOP`(
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[0]), args[1] as kotlin.Int,
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[2]), args[3] as kotlin.Int,
        args[4] as kotlin.Int, com.flyjingfish.android_aop_annotation.Conversions.cast(args[5]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[6]), args[7] as kotlin.Int,
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[8]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[9]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[10]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[11]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[12]), args[13] as kotlin.Int,
        args[14] as kotlin.Int)
    // The call's result is not passed back, and null is returned every time.
    return null
  }
}
