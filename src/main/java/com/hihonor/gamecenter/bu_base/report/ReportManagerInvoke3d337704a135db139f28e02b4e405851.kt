/*
 * Passes six positional arguments to
 * reportNavMessageExposure$$2086f13e4438754864552a3b3a34eb3c$$AndroidAOP on a ReportManager.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke3d337704a135db139f28e02b4e405851` : InvokeMethod {
    /**
     * Slots 0–4 go through Conversions.cast. The last slot, args[5], is a plain `as Int?` cast:
     * null passes and a non-Int throws. target must be a ReportManager.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportNavMessageExposure$$2086f13e4438754864552a3b3a34eb3c$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
            args[5] as Int?
        )
        // Returns null.
        return null
    }
}
