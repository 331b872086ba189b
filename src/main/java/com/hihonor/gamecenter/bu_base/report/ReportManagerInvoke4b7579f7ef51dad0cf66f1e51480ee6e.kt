/*
 * Passes five positional arguments to
 * reportWelfareDetailGiftExposure$$497ea3d1ba80d6cd4182b46478a533ed$$AndroidAOP on a
 * ReportManager.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke4b7579f7ef51dad0cf66f1e51480ee6e` : InvokeMethod {
    /**
     * args[3] is converted to a primitive int by Conversions.intValue. The other four slots go
     * through Conversions.cast. target must be a ReportManager.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportWelfareDetailGiftExposure$$497ea3d1ba80d6cd4182b46478a533ed$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.intValue(args[3]),
            Conversions.cast(args[4])
        )
        // Returns null whatever the call produces.
        return null
    }
}
