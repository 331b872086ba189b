/*
 * Hands an InvokeMethod call to ReportManager's AndroidAOP-suffixed strategy guide banner exposure
 * report, using eleven positional args, and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke97dce698bbeac1633b46e1d939c8c579` : InvokeMethod {
    /**
     * The first six args use Conversions.cast. Index 6 must be a Long or null, 7 and 9 an Int or
     * null, and 8 and 10 use Conversions.cast again.
     */
    override fun invoke(obj: Any?, args: Array<out Any?>): Any? {
        (obj as ReportManager).`reportStrategyGuideBannerExposure$$eb0ebd0da45e3ae06b3f42c7e405c966$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
            Conversions.cast(args[5]),
            args[6] as Long?,
            args[7] as Int?,
            Conversions.cast(args[8]),
            args[9] as Int?,
            Conversions.cast(args[10]),
        )
        return null
    }
}
