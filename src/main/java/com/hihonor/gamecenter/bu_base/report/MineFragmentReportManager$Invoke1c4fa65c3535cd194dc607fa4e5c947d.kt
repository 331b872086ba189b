/*
 * Calls reportCommServicesClick$$055f36f75aa0ac985fc72ea388b7ef52$$AndroidAOP on a
 * MineFragmentReportManager target, mapping args[0] to args[8] to its nine parameters by position.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Slot 1 uses a plain Kotlin cast rather than Conversions.intValue, so it accepts only a boxed
 * Integer, and a Long, Short or null there throws.
 */
class `MineFragmentReportManager$Invoke1c4fa65c3535cd194dc607fa4e5c947d` : InvokeMethod {
  /**
   * reportCommServicesClick takes nine arguments; slot 0 goes through Conversions.intValue, slots 2 to 6
   * through Conversions.cast, and slots 1, 7 and 8 must be boxed Int.
   */
  override fun invoke(target: Any?, args: Array<Any?>): Any? {
    (target as com.hihonor.gamecenter.bu_base.report.MineFragmentReportManager).`reportCommServicesClick$$055f36f75aa0ac985fc72ea388b7ef52$$AndroidAOP`(
        com.flyjingfish.android_aop_annotation.Conversions.intValue(args[0]),
        args[1] as kotlin.Int, com.flyjingfish.android_aop_annotation.Conversions.cast(args[2]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[3]), com.flyjingfish.android_aop_annotation.Conversions.cast(
            args[4]), com.flyjingfish.android_aop_annotation.Conversions.cast(args[5]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[6]), args[7] as kotlin.Int,
        args[8] as kotlin.Int)
    // Any result of the call is dropped, so callers always get null.
    return null
  }
}
