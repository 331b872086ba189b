package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invokeacd2cede1afaaab9f41e6ce67cb8abbc` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    // Nine args mixing four converters: Conversions.c at 0 and 2, b at 5, a at 6, and d elsewhere.
    // Index 3 is an Int? cast.
    manager.`reportWebPageFail$$dfa20c3c50bd984af9fce53545f1d416$$AndroidAOP`(Conversions.c(`args`[0]), Conversions.d(`args`[1]),
        Conversions.c(`args`[2]), `args`[3] as Int?, Conversions.d(`args`[4]), Conversions.b(`args`[5]),
        Conversions.a(`args`[6]), Conversions.d(`args`[7]), Conversions.d(`args`[8]))
    return null
  }
}
