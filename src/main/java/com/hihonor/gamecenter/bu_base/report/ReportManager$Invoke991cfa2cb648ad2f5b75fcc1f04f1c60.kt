/*
 * Relays an InvokeMethod call to ReportManager's AndroidAOP-suffixed strategy message more
 * exposure report, unpacking nineteen positional args and returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke991cfa2cb648ad2f5b75fcc1f04f1c60` : InvokeMethod {
    /**
     * Indexes 0 to 14 use the same conversions as the strategy message exposure adapter: Int? at
     * 4, 5, 6, 8 and 11, and Long? at 10. Indexes 15, 17 and 18 add Int? casts, and 16 uses
     * Conversions.cast.
     */
    override fun invoke(obj: Any?, args: Array<out Any?>): Any? {
        (obj as ReportManager).`reportStrategyMessageMoreExposure$$1140fb7432cc9d73ec22e683ab70f921$$AndroidAOP`(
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
            args[15] as Int?,
            Conversions.cast(args[16]),
            args[17] as Int?,
            args[18] as Int?,
        )
        // Always returns null.
        return null
    }
}
