/*
 * Passes six positional arguments to
 * reportAppDetailAssRequestTime$$a8c342317e8b8af1c4f3a09cac60fcd7$$AndroidAOP on a ReportManager.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke372a9d4d6f05ca38706fae45e7cb579e` : InvokeMethod {
    /**
     * Only args[1] is converted to a primitive int with Conversions.intValue. Slot 0 and slots 2–5
     * use Conversions.cast. The array needs six entries or indexing throws.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportAppDetailAssRequestTime$$a8c342317e8b8af1c4f3a09cac60fcd7$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.intValue(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
            Conversions.cast(args[5])
        )
        // Returns null whatever the call yields.
        return null
    }
}
