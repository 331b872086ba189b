/*
 * Forwards six positional arguments to the reportFloatBallClick $$AndroidAOP method of a
 * ReportManager and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke15813424d933882a3d322d63a6dd0e36` : InvokeMethod {
  override fun invoke(o: Any?, args: Array<Any?>): Any? {
    (o as ReportManager).`reportFloatBallClick$$7b953f870ea9bca062a6f9d22627a44b$$AndroidAOP`(Conversions.longValue(args[0]), Conversions.intValue(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), Conversions.cast(args[5]))
    return null
  }
}
