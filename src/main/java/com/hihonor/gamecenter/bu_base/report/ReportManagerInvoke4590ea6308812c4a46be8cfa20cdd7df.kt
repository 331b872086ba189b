/*
 * Maps eight positional arguments onto
 * reportWelfareCenterExposure$$49c2dc51c1fca278e908d1003e8fb2e1$$AndroidAOP on a ReportManager.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke4590ea6308812c4a46be8cfa20cdd7df` : InvokeMethod {
    /**
     * Slots 3 and 4 go through Conversions.intValue. Slots 5 and 6 are `as Int?`, so they accept
     * null but throw on a non-Int. Slots 0–2 and 7 use Conversions.cast.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportWelfareCenterExposure$$49c2dc51c1fca278e908d1003e8fb2e1$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.intValue(args[3]),
            Conversions.intValue(args[4]),
            args[5] as Int?,
            args[6] as Int?,
            Conversions.cast(args[7])
        )
        // Returns null.
        return null
    }
}
