/*
 * Unpacks eleven slots by position into GCReportManager's reportStrategyGuideBannerExposure
 * variant and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke8e702f7a954c81a0bafd1884bfc22fd0` : InvokeMethod {
    /**
     * Slot 6 must be Long or null, slots 7 and 9 Int or null; a boxed Int in slot 6 does not pass
     * the Long? cast and throws ClassCastException.
     */
    override fun invoke(__this: Any, params: Array<Any?>): Any? {
        (__this as GCReportManager).`reportStrategyGuideBannerExposure$$031c39e5e7c11fdc135118456b1d6baf$$AndroidAOP`(
            Conversions.cast(params[0]),
            Conversions.cast(params[1]),
            Conversions.cast(params[2]),
            Conversions.cast(params[3]),
            Conversions.cast(params[4]),
            Conversions.cast(params[5]),
            params[6] as kotlin.Long?,
            params[7] as kotlin.Int?,
            Conversions.cast(params[8]),
            params[9] as kotlin.Int?,
            Conversions.cast(params[10])
        )
        return null
    }
}
