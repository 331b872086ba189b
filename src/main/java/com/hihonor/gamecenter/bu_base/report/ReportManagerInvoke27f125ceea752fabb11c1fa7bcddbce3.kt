/*
 * Forwards an eight-slot argument array, in order, to
 * reportActivityLifecycle$$d5b97577ab3bcbb833098070e04d956b$$AndroidAOP on a ReportManager.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke27f125ceea752fabb11c1fa7bcddbce3` : InvokeMethod {
    /**
     * Slot 1 must be a Long or null, slot 2 a Boolean or null, and slots 5 and 7 an Int or null.
     * Any other type in those slots throws ClassCastException. The remaining slots go through
     * Conversions.cast.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportActivityLifecycle$$d5b97577ab3bcbb833098070e04d956b$$AndroidAOP`(
            Conversions.cast(args[0]),
            args[1] as Long?,
            args[2] as Boolean?,
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
            args[5] as Int?,
            Conversions.cast(args[6]),
            args[7] as Int?
        )
        // Returns null whatever the call produces.
        return null
    }
}
