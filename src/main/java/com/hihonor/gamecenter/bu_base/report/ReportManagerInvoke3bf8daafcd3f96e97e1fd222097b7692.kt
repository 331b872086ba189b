/*
 * Maps a 15-slot argument array onto
 * reportWelfareCenterNewVipExposure$$2148b07843daff310c6b3a4dcf5e0413$$AndroidAOP on a
 * ReportManager, mixing three kinds of conversion by position.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke3bf8daafcd3f96e97e1fd222097b7692` : InvokeMethod {
    /**
     * Slots 1, 4, 5, 9 and 10 use `as Int?`, so null is allowed and a non-Int throws. Slots 6, 7,
     * 8 and 11 go through Conversions.intValue for primitive ints. Slots 0, 2, 3 and 12–14 use
     * Conversions.cast. The array needs 15 entries.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportWelfareCenterNewVipExposure$$2148b07843daff310c6b3a4dcf5e0413$$AndroidAOP`(
            Conversions.cast(args[0]),
            args[1] as Int?,
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            args[4] as Int?,
            args[5] as Int?,
            Conversions.intValue(args[6]),
            Conversions.intValue(args[7]),
            Conversions.intValue(args[8]),
            args[9] as Int?,
            args[10] as Int?,
            Conversions.intValue(args[11]),
            Conversions.cast(args[12]),
            Conversions.cast(args[13]),
            Conversions.cast(args[14])
        )
        // Returns null.
        return null
    }
}
