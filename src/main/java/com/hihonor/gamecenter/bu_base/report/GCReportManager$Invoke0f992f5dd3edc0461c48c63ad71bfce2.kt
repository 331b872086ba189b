/*
 * Passes args[0..10] in order to the report method on the next line of a GCReportManager target,
 * converting indexes 1 and 4 to int and casting the rest; returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke0f992f5dd3edc0461c48c63ad71bfce2` : InvokeMethod {
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as GCReportManager).`reportSearchActivationWholeFlowDuration$$ef568d22611ed8ab63ff59d345d45d6c$$AndroidAOP`(Conversions.cast(args[0]), Conversions.intValue(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.intValue(args[4]), Conversions.cast(args[5]), Conversions.cast(args[6]), Conversions.cast(args[7]), Conversions.cast(args[8]), Conversions.cast(args[9]), Conversions.cast(args[10]))
        return null
    }
}
