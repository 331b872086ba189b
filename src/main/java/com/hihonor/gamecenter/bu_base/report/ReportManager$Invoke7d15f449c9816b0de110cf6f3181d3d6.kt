/*
 * Sends an InvokeMethod call on to ReportManager's AndroidAOP-suffixed strategy guide search click
 * report, using nine positional args, and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke7d15f449c9816b0de110cf6f3181d3d6` : InvokeMethod {
    /**
     * Index 6 must be a Long or null, and indexes 3 and 7 an Int or null. Any other type there
     * throws ClassCastException before the report runs.
     */
    override fun invoke(obj: Any?, args: Array<out Any?>): Any? {
        (obj as ReportManager).`reportStrategyGuideSearchClick$$0a164a0370304b0095f1ae59677ce29e$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            args[3] as Int?,
            Conversions.cast(args[4]),
            Conversions.cast(args[5]),
            args[6] as Long?,
            args[7] as Int?,
            Conversions.cast(args[8]),
        )
        return null
    }
}
