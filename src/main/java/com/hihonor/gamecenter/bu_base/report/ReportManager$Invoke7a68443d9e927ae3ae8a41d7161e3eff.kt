/*
 * Hands an InvokeMethod call to ReportManager's AndroidAOP-suffixed web page exit report,
 * unpacking thirteen positional args and returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke7a68443d9e927ae3ae8a41d7161e3eff` : InvokeMethod {
    /**
     * Each index has a fixed conversion: longValue at 5 and 6, intValue at 1, 3, 9 and 11, and
     * nullable casts at 4, 7 and 8. A boxed Int at index 7 fails the Long? cast.
     */
    override fun invoke(obj: Any?, args: Array<out Any?>): Any? {
        (obj as ReportManager).`reportWebPageExit$$a848eb15977faeb3183c8855216928e3$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.intValue(args[1]),
            Conversions.cast(args[2]),
            Conversions.intValue(args[3]),
            args[4] as Int?,
            Conversions.longValue(args[5]),
            Conversions.longValue(args[6]),
            args[7] as Long?,
            args[8] as Int?,
            Conversions.intValue(args[9]),
            Conversions.cast(args[10]),
            Conversions.intValue(args[11]),
            Conversions.cast(args[12]),
        )
        return null
    }
}
