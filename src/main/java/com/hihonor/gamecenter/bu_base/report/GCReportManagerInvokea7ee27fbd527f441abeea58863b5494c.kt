/*
 * Passes four args from the array to the suffixed reportPrivacyAndPolicyRequest body on a
 * GCReportManager target and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invokea7ee27fbd527f441abeea58863b5494c` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    // A target of any other type makes this cast throw ClassCastException before any arg is read.
    val manager = target as GCReportManager
    // Indices 0 to 2 use Conversions.intValue and index 3 uses Conversions.cast, matching the target's
    // parameter order.
    manager.`reportPrivacyAndPolicyRequest$$6a51ff3174389cad8674dd9b4dac044e$$AndroidAOP`(Conversions.intValue(`args`[0]),
        Conversions.intValue(`args`[1]), Conversions.intValue(`args`[2]), Conversions.cast(`args`[3]))
    return null
  }
}
