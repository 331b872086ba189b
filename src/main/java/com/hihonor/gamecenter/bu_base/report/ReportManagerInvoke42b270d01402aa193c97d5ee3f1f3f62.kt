/*
 * Forwards five positional arguments to
 * reportFloatBallExposure$$b10a9f8585834346d06e4e3ff3bff1bc$$AndroidAOP on a ReportManager.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke42b270d01402aa193c97d5ee3f1f3f62` : InvokeMethod {
    /**
     * The first slot, args[0], becomes a primitive long via Conversions.longValue. Slots 1–4 go
     * through Conversions.cast. A shorter array throws on indexing.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportFloatBallExposure$$b10a9f8585834346d06e4e3ff3bff1bc$$AndroidAOP`(
            Conversions.longValue(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4])
        )
        // Returns null.
        return null
    }
}
