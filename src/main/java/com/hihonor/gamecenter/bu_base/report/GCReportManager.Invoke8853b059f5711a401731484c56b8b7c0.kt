package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke8853b059f5711a401731484c56b8b7c0` : InvokeMethod {
    /**
     * Eight params in declaration order; slot 0 goes through Conversions.longValue and the rest through
     * Conversions.cast, so a type change in the target must be mirrored here.
     */
    override fun invoke(__this: Any, params: Array<Any?>): Any? {
        (__this as GCReportManager).`reportFloatBallExposure$$9b944494af97a66637ba4a69fc9064b6$$AndroidAOP`(
            Conversions.longValue(params[0]),
            Conversions.cast(params[1]),
            Conversions.cast(params[2]),
            Conversions.cast(params[3]),
            Conversions.cast(params[4]),
            Conversions.cast(params[5]),
            Conversions.cast(params[6]),
            Conversions.cast(params[7])
        )
        return null
    }
}
