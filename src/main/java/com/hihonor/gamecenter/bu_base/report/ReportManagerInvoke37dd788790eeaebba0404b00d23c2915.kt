/*
 * Forwards seven arguments, each passed through Conversions.cast, to
 * reportMainNavCapsuleClick$$6fe4c3783fd956ca1f607febfd117142$$AndroidAOP on a ReportManager.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke37dd788790eeaebba0404b00d23c2915` : InvokeMethod {
    /**
     * This uses the same slot order and conversions as the reportMainNavCapsuleExposure
     * dispatcher, whose method name carries the same hash. A change to one parameter list likely
     * affects both.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportMainNavCapsuleClick$$6fe4c3783fd956ca1f607febfd117142$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
            Conversions.cast(args[5]),
            Conversions.cast(args[6])
        )
        // Returns null.
        return null
    }
}
