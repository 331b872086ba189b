package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke89bfb67b135791e1471a0af0fb84418d` : InvokeMethod {
    /**
     * Fourteen params mixing Conversions.d, b and c; each call is tied to its slot's position, so
     * a reordered target needs this list rewritten to match.
     */
    override fun invoke(__this: Any, params: Array<Any?>): Any? {
        (__this as GCReportManager).`reportEventNodeExposure$$61b4413ddb45b0d68514a71bc99b7617$$AndroidAOP`(
            Conversions.d(params[0]),
            Conversions.d(params[1]),
            Conversions.d(params[2]),
            Conversions.d(params[3]),
            Conversions.d(params[4]),
            Conversions.b(params[5]),
            Conversions.b(params[6]),
            Conversions.b(params[7]),
            Conversions.c(params[8]),
            Conversions.c(params[9]),
            Conversions.b(params[10]),
            Conversions.b(params[11]),
            Conversions.d(params[12]),
            Conversions.d(params[13])
        )
        return null
    }
}
