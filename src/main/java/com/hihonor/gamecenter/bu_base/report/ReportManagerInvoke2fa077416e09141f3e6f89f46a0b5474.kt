/*
 * Forwards seven arguments, each passed through Conversions.cast, to
 * reportMainNavCapsuleExposure$$6fe4c3783fd956ca1f607febfd117142$$AndroidAOP on a ReportManager.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke2fa077416e09141f3e6f89f46a0b5474` : InvokeMethod {
    /**
     * No slot gets a primitive conversion or a nullable cast here. The hash part of the method
     * name matches reportMainNavCapsuleClick, which is dispatched with the same seven-slot
     * pattern.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportMainNavCapsuleExposure$$6fe4c3783fd956ca1f607febfd117142$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
            Conversions.cast(args[5]),
            Conversions.cast(args[6])
        )
        // Returns null after the call.
        return null
    }
}
