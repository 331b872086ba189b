package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invokeacd2cede1afaaab9f41e6ce67cb8abbc` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    // Nine args mixing four converters: Conversions.longValue at 0 and 2, intValue at 5, booleanValue at 6, and d elsewhere.
    // Index 3 is an Int? cast.
    manager.`reportWebPageFail$$dfa20c3c50bd984af9fce53545f1d416$$AndroidAOP`(Conversions.longValue(`args`[0]), Conversions.cast(`args`[1]),
        Conversions.longValue(`args`[2]), `args`[3] as Int?, Conversions.cast(`args`[4]), Conversions.intValue(`args`[5]),
        Conversions.booleanValue(`args`[6]), Conversions.cast(`args`[7]), Conversions.cast(`args`[8]))
    return null
  }
}
