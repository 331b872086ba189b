package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke8f6c30bdb79be8e5ddcf4e3c03bd65f4` : InvokeMethod {
    /**
     * Eleven params; slot 8 is the only one through Conversions.booleanValue, so a type change at that
     * position in the target must be mirrored here.
     */
    override fun invoke(__this: Any, params: Array<Any?>): Any? {
        (__this as GCReportManager).`reportWebPageStart$$114fd992747c429de8862b70843fa73a$$AndroidAOP`(
            Conversions.cast(params[0]),
            Conversions.cast(params[1]),
            Conversions.cast(params[2]),
            Conversions.cast(params[3]),
            Conversions.longValue(params[4]),
            Conversions.cast(params[5]),
            Conversions.intValue(params[6]),
            Conversions.intValue(params[7]),
            Conversions.booleanValue(params[8]),
            Conversions.cast(params[9]),
            Conversions.cast(params[10])
        )
        return null
    }
}
