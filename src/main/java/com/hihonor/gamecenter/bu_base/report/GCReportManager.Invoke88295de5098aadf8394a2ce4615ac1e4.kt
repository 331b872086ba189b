/*
 * Calls GCReportManager's reportGameUseTimeNotificationClick variant with two slots, both through
 * Conversions.cast, taken in declaration order.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke88295de5098aadf8394a2ce4615ac1e4` : InvokeMethod {
    override fun invoke(__this: Any, params: Array<Any?>): Any? {
        (__this as GCReportManager).`reportGameUseTimeNotificationClick$$8c3f7686e0e2ebf90bab0299ba12265a$$AndroidAOP`(
            Conversions.cast(params[0]),
            Conversions.cast(params[1])
        )
        // Always returns null, whatever the target produces.
        return null
    }
}
