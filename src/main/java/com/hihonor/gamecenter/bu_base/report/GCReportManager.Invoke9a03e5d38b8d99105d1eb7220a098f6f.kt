/*
 * Forwards two slots to GCReportManager's reportGameUseTimeNotificationSend variant on the given
 * receiver.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Holds no state, so one instance can serve any number of calls.
 */
class `GCReportManager$Invoke9a03e5d38b8d99105d1eb7220a098f6f` : InvokeMethod {
    /**
     * Two params, both through Conversions.cast, passed in the order
     * reportGameUseTimeNotificationSend declares them.
     */
    override fun invoke(__this: Any, params: Array<Any?>): Any? {
        (__this as GCReportManager).`reportGameUseTimeNotificationSend$$8c3f7686e0e2ebf90bab0299ba12265a$$AndroidAOP`(
            Conversions.cast(params[0]),
            Conversions.cast(params[1])
        )
        // Returns null regardless of the target's result.
        return null
    }
}
