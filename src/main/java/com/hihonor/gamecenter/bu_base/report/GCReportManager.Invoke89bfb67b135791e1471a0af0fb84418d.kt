package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke89bfb67b135791e1471a0af0fb84418d` : InvokeMethod {
    /**
     * Fourteen params mixing Conversions.cast, intValue and longValue; each call is tied to its slot's position, so
     * a reordered target needs this list rewritten to match.
     */
    override fun invoke(__this: Any, params: Array<Any?>): Any? {
        (__this as GCReportManager).`reportEventNodeExposure$$61b4413ddb45b0d68514a71bc99b7617$$AndroidAOP`(
            Conversions.cast(params[0]),
            Conversions.cast(params[1]),
            Conversions.cast(params[2]),
            Conversions.cast(params[3]),
            Conversions.cast(params[4]),
            Conversions.intValue(params[5]),
            Conversions.intValue(params[6]),
            Conversions.intValue(params[7]),
            Conversions.longValue(params[8]),
            Conversions.longValue(params[9]),
            Conversions.intValue(params[10]),
            Conversions.intValue(params[11]),
            Conversions.cast(params[12]),
            Conversions.cast(params[13])
        )
        return null
    }
}
