/*
 * Bridges an InvokeMethod call to ReportManager's AndroidAOP-suffixed classification page click
 * report, unpacking seventeen positional args and returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke92f5cdff65caf109b52382438cb7d23f` : InvokeMethod {
    /**
     * By index: intValue at 5 and 6, Long? at 9 and 10, Int? at 1, 2, 4, 8, 11 and 13, and
     * Conversions.cast elsewhere. A Long at an Int? slot throws ClassCastException.
     */
    override fun invoke(obj: Any?, args: Array<out Any?>): Any? {
        (obj as ReportManager).`reportClassificationPageClick$$c9590474ad7f565737abaf09efd460ee$$AndroidAOP`(
            Conversions.cast(args[0]),
            args[1] as Int?,
            args[2] as Int?,
            Conversions.cast(args[3]),
            args[4] as Int?,
            Conversions.intValue(args[5]),
            Conversions.intValue(args[6]),
            Conversions.cast(args[7]),
            args[8] as Int?,
            args[9] as Long?,
            args[10] as Long?,
            args[11] as Int?,
            Conversions.cast(args[12]),
            args[13] as Int?,
            Conversions.cast(args[14]),
            Conversions.cast(args[15]),
            Conversions.cast(args[16]),
        )
        return null
    }
}
