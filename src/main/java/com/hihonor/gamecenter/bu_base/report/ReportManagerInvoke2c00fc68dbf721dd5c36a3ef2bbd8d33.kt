/*
 * Maps a nine-slot argument array onto
 * reportWelfareCenterMyGameClick$$185f03a2ab2d55fb0bbe97b4ee0edb08$$AndroidAOP on a ReportManager.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke2c00fc68dbf721dd5c36a3ef2bbd8d33` : InvokeMethod {
    /**
     * Slots 3–5 take `as Int?`, so null is accepted but a non-Int throws. Slots 7 and 8 go through
     * Conversions.intValue for primitive ints. Slots 0–2 and 6 use Conversions.cast. The array
     * needs at least nine entries.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportWelfareCenterMyGameClick$$185f03a2ab2d55fb0bbe97b4ee0edb08$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            args[3] as Int?,
            args[4] as Int?,
            args[5] as Int?,
            Conversions.cast(args[6]),
            Conversions.intValue(args[7]),
            Conversions.intValue(args[8])
        )
        // Returns null; nothing from the call reaches the caller.
        return null
    }
}
