/*
 * Bridges an InvokeMethod call to ReportManager's AndroidAOP-suffixed game event activity button
 * click report. It takes nineteen positional args and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke7db38db1fe8f8268f2761e16f16da5a1` : InvokeMethod {
    /**
     * Nullable casts cover indexes 2, 3, 7, 10, 11, 14, 15 and 17 as Int? and 12 and 13 as Long?.
     * intValue handles 5 and 8, and the other seven use Conversions.cast.
     */
    override fun invoke(obj: Any?, args: Array<out Any?>): Any? {
        (obj as ReportManager).`reportAppGameEventActivityBtnClick$$235254b1e1fbedc2641f5ed839e39dc3$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            args[2] as Int?,
            args[3] as Int?,
            Conversions.cast(args[4]),
            Conversions.intValue(args[5]),
            Conversions.cast(args[6]),
            args[7] as Int?,
            Conversions.intValue(args[8]),
            Conversions.cast(args[9]),
            args[10] as Int?,
            args[11] as Int?,
            args[12] as Long?,
            args[13] as Long?,
            args[14] as Int?,
            args[15] as Int?,
            Conversions.cast(args[16]),
            args[17] as Int?,
            Conversions.cast(args[18]),
        )
        // Always returns null.
        return null
    }
}
