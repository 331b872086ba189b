/*
 * Passes args[0..5] in order to the report method on the next line of a GCReportManager target,
 * converting index 3 to int and casting the rest; returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke17eeea53f089e1bb9b9f349d45b7d075` : InvokeMethod {
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as GCReportManager).`reportRecommendFollowExposure$$0b382e875e8bb05cff1ff57c24cf5c8c$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.intValue(args[3]), Conversions.cast(args[4]), Conversions.cast(args[5]))
        return null
    }
}
