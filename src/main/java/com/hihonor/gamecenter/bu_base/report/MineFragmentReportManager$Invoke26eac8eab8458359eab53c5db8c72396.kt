/*
 * Calls reportBadgeClick$$56a3b6a88a3c905844ff29454f3acab9$$AndroidAOP on a
 * MineFragmentReportManager target, mapping args[0] to args[9] to its ten parameters by position.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `MineFragmentReportManager$Invoke26eac8eab8458359eab53c5db8c72396` : InvokeMethod {
  /**
   * Conversions.cast handles slots 0, 1 and 4 to 7, and slots 2, 3, 8 and 9 must be boxed Int. A
   * null or a Long in those slots throws.
   */
  override fun invoke(target: Any?, args: Array<Any?>): Any? {
    (target as com.hihonor.gamecenter.bu_base.report.MineFragmentReportManager).`reportBadgeClick$$56a3b6a88a3c905844ff29454f3acab9$$AndroidAOP`(
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[0]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[1]), args[2] as kotlin.Int,
        args[3] as kotlin.Int, com.flyjingfish.android_aop_annotation.Conversions.cast(args[4]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[5]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[6]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[7]), args[8] as kotlin.Int,
        args[9] as kotlin.Int)
    // Null is returned whatever the call yields.
    return null
  }
}
