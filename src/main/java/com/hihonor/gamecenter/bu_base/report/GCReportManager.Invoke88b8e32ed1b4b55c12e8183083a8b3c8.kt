package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke88b8e32ed1b4b55c12e8183083a8b3c8` : InvokeMethod {
    /**
     * Seven params, all through Conversions.cast; reordering the target's parameters swaps values
     * silently unless this list is updated too.
     */
    override fun invoke(__this: Any, params: Array<Any?>): Any? {
        (__this as GCReportManager).`reportMainAiSearchExposure$$45c99ed1d641a9cfbba2c9df796211a9$$AndroidAOP`(
            Conversions.cast(params[0]),
            Conversions.cast(params[1]),
            Conversions.cast(params[2]),
            Conversions.cast(params[3]),
            Conversions.cast(params[4]),
            Conversions.cast(params[5]),
            Conversions.cast(params[6])
        )
        return null
    }
}
