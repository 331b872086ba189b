/*
 * Passes four positional arguments from an untyped array to
 * reportActivitiesVisible$$b2eaaba61eea245ab5f95d227fb2aeee$$AndroidAOP on a ReportManager.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke2b9db2020e2c6a2372f9012b19f802a7` : InvokeMethod {
    /**
     * args[2] feeds a primitive int via Conversions.intValue, and the other three slots go through
     * Conversions.cast. Reordering the slots would hand values to the wrong parameters.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportActivitiesVisible$$b2eaaba61eea245ab5f95d227fb2aeee$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.intValue(args[2]),
            Conversions.cast(args[3])
        )
        // Returns null regardless of the call's outcome.
        return null
    }
}
