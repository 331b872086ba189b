/*
 * Forwards nine positional arguments to
 * reportWebPageFail$$44921fb753e1b53c44b3d09d7b9643a9$$AndroidAOP on a ReportManager.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke4a97f4f703955d862aa11a96b257c862` : InvokeMethod {
    /**
     * Slots 0 and 2 become primitive longs via Conversions.longValue, slot 5 a primitive int, and
     * slot 6 a primitive boolean. Slot 3 is `as Int?`, which accepts null. Slots 1, 4, 7 and 8 use
     * Conversions.cast.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportWebPageFail$$44921fb753e1b53c44b3d09d7b9643a9$$AndroidAOP`(
            Conversions.longValue(args[0]),
            Conversions.cast(args[1]),
            Conversions.longValue(args[2]),
            args[3] as Int?,
            Conversions.cast(args[4]),
            Conversions.intValue(args[5]),
            Conversions.booleanValue(args[6]),
            Conversions.cast(args[7]),
            Conversions.cast(args[8])
        )
        // Returns null.
        return null
    }
}
