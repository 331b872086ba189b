package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invokeb4fdda5a28def9c29670d3710f1d243b` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    // Same seven-argument mapping as the install-management request-time invoker: Conversions.intValue at
    // index 1, Conversions.d for the others.
    manager.`reportAppDetailAssRequestTime$$1c5d2a929959b250bda466582129029b$$AndroidAOP`(Conversions.d(`args`[0]),
        Conversions.intValue(`args`[1]), Conversions.d(`args`[2]), Conversions.d(`args`[3]), Conversions.d(`args`[4]),
        Conversions.d(`args`[5]), Conversions.d(`args`[6]))
    return null
  }
}
