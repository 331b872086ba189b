/*
 * Unpacks fifteen positional args and passes them to the suffixed
 * reportWelfareCenterNewVipExposure body on a GCReportManager target, returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invokea12b95b0f89f08468bed20a3136c73d6` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    // Indices 1, 4, 5, 9 and 10 are Int? casts, so null passes but a non-Int value throws
    // ClassCastException; indices 6, 7, 8 and 11 go through Conversions.intValue, and the rest go
    // through Conversions.cast.
    manager.`reportWelfareCenterNewVipExposure$$233358801650e757abd9a2c1b2bc95a1$$AndroidAOP`(Conversions.cast(`args`[0]), `args`[1] as Int?,
        Conversions.cast(`args`[2]), Conversions.cast(`args`[3]), `args`[4] as Int?, `args`[5] as Int?,
        Conversions.intValue(`args`[6]), Conversions.intValue(`args`[7]), Conversions.intValue(`args`[8]), `args`[9] as Int?,
        `args`[10] as Int?, Conversions.intValue(`args`[11]), Conversions.cast(`args`[12]), Conversions.cast(`args`[13]),
        Conversions.cast(`args`[14]))
    return null
  }
}
