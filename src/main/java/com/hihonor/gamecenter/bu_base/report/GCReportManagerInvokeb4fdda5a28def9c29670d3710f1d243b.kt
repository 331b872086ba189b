/*
 * Passes seven positional args from the array to the suffixed reportAppDetailAssRequestTime body
 * on a GCReportManager target.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invokeb4fdda5a28def9c29670d3710f1d243b` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    // Same seven-argument mapping as the install-management request-time invoker: Conversions.intValue at
    // index 1, Conversions.cast for the others.
    manager.`reportAppDetailAssRequestTime$$1c5d2a929959b250bda466582129029b$$AndroidAOP`(Conversions.cast(`args`[0]),
        Conversions.intValue(`args`[1]), Conversions.cast(`args`[2]), Conversions.cast(`args`[3]), Conversions.cast(`args`[4]),
        Conversions.cast(`args`[5]), Conversions.cast(`args`[6]))
    // Null is returned regardless of the target call, so callers of invoke get no value from it.
    return null
  }
}
