package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke987e76cbd3ab326380a5a820096ba2b1` : InvokeMethod {
    /**
     * Twenty params. Slot 15 is passed uncast, so any object, null included, reaches the target
     * unchecked; slot 7 must be Int or null. The other Conversions calls must stay in step
     * with the target's parameter list.
     */
    override fun invoke(__this: Any, params: Array<Any?>): Any? {
        (__this as GCReportManager).`reportStrategyCardClick$$225f02fddc5f32f7c833a2f5b1d914bb$$AndroidAOP`(
            Conversions.cast(params[0]),
            Conversions.cast(params[1]),
            Conversions.cast(params[2]),
            Conversions.intValue(params[3]),
            Conversions.intValue(params[4]),
            Conversions.intValue(params[5]),
            Conversions.cast(params[6]),
            params[7] as kotlin.Int?,
            Conversions.cast(params[8]),
            Conversions.longValue(params[9]),
            Conversions.intValue(params[10]),
            Conversions.cast(params[11]),
            Conversions.cast(params[12]),
            Conversions.cast(params[13]),
            Conversions.intValue(params[14]),
            params[15],
            Conversions.cast(params[16]),
            Conversions.intValue(params[17]),
            Conversions.intValue(params[18]),
            Conversions.intValue(params[19])
        )
        return null
    }
}
