/*
 * Calls the suffixed reportUpgradeCouponListItemClick body of a GCReportManager target with four
 * args and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invokeb3594da9a1398540dcac70bd03285e91` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    // Indices 2 and 3 are Int? casts, so null is allowed but a value of another type throws.
    manager.`reportUpgradeCouponListItemClick$$1113b80fe323efffe1c4a86092f755f4$$AndroidAOP`(Conversions.cast(`args`[0]),
        Conversions.cast(`args`[1]), `args`[2] as Int?, `args`[3] as Int?)
    return null
  }
}
