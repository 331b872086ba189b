/*
 * Calls GCReportManager's reportSchemeActivityStep variant with four slots and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke967be97620cb982c18e13bce91671bb2` : InvokeMethod {
    /**
     * Slot 1 must be Boolean or null and slot 3 Int or null; other classes throw
     * ClassCastException.
     */
    override fun invoke(__this: Any, params: Array<Any?>): Any? {
        (__this as GCReportManager).`reportSchemeActivityStep$$32fc61eca28fe1b7e0e75d0d4699c6a7$$AndroidAOP`(
            Conversions.cast(params[0]),
            params[1] as kotlin.Boolean?,
            Conversions.cast(params[2]),
            params[3] as kotlin.Int?
        )
        return null
    }
}
