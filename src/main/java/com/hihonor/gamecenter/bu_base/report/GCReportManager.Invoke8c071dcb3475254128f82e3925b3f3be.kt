/*
 * Calls GCReportManager's reportActivityLifecycle variant with three slots and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke8c071dcb3475254128f82e3925b3f3be` : InvokeMethod {
    /**
     * Slot 2 is cast to Int?, so null passes and any other class throws ClassCastException.
     */
    override fun invoke(__this: Any, params: Array<Any?>): Any? {
        (__this as GCReportManager).`reportActivityLifecycle$$81b6f2a512689046fed522b093d2bc8c$$AndroidAOP`(
            Conversions.cast(params[0]),
            Conversions.cast(params[1]),
            params[2] as kotlin.Int?
        )
        return null
    }
}
