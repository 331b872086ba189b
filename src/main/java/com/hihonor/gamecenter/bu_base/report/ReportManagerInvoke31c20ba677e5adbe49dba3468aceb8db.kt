/*
 * Passes two positional arguments to
 * reportPushTokenUpdate$$7239214ceeece4c97ee2add83d3f22fd$$AndroidAOP on a ReportManager.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke31c20ba677e5adbe49dba3468aceb8db` : InvokeMethod {
    /**
     * Both slots go through Conversions.cast. reportNpsFloatBallExposure shares this name hash and
     * has the same two-slot pattern.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportPushTokenUpdate$$7239214ceeece4c97ee2add83d3f22fd$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1])
        )
        // Returns null.
        return null
    }
}
