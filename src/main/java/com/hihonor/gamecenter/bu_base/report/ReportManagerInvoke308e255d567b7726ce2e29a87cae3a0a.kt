/*
 * Calls reportServiceReady$$89c7eb2954732b1c747082c4f27b1a3a$$AndroidAOP on a ReportManager with
 * three arguments unpacked by position.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke308e255d567b7726ce2e29a87cae3a0a` : InvokeMethod {
    /**
     * args[1] must be a Long or null, or the `as Long?` cast throws. args[0] and args[2] use
     * Conversions.cast.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportServiceReady$$89c7eb2954732b1c747082c4f27b1a3a$$AndroidAOP`(
            Conversions.cast(args[0]),
            args[1] as Long?,
            Conversions.cast(args[2])
        )
        // Returns null.
        return null
    }
}
