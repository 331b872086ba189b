/*
 * Relays an InvokeMethod call to ReportManager's AndroidAOP-suffixed strategy message exposure
 * report, using sixteen positional args, and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke968dd6004e3a05c0107c879e76c71994` : InvokeMethod {
    /**
     * Indexes 4, 5, 6, 8 and 11 are cast to Int? and 10 to Long?. Null passes through there, while
     * a mismatched boxed type throws ClassCastException. The remaining ten use Conversions.cast.
     */
    override fun invoke(obj: Any?, args: Array<out Any?>): Any? {
        (obj as ReportManager).`reportStrategyMessageExposure$$24ca4b07a9a79094d4102d5948161e82$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            args[4] as Int?,
            args[5] as Int?,
            args[6] as Int?,
            Conversions.cast(args[7]),
            args[8] as Int?,
            Conversions.cast(args[9]),
            args[10] as Long?,
            args[11] as Int?,
            Conversions.cast(args[12]),
            Conversions.cast(args[13]),
            Conversions.cast(args[14]),
            Conversions.cast(args[15]),
        )
        return null
    }
}
