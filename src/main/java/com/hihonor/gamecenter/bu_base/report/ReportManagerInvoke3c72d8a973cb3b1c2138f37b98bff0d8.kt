/*
 * Forwards two arguments to
 * reportNpsFloatBallExposure$$7239214ceeece4c97ee2add83d3f22fd$$AndroidAOP on a ReportManager.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke3c72d8a973cb3b1c2138f37b98bff0d8` : InvokeMethod {
    /**
     * Both slots use Conversions.cast. The name hash is shared with reportPushTokenUpdate, which
     * is dispatched the same way.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportNpsFloatBallExposure$$7239214ceeece4c97ee2add83d3f22fd$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1])
        )
        // Returns null.
        return null
    }
}
