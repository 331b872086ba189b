/*
 * Calls GCReportManager's reportAppStartUpDialogShow variant with its single slot passed through
 * Conversions.intValue, then returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke8488c6fc49f830ac75da39467dbfee97` : InvokeMethod {
    /**
     * Throws ClassCastException if the receiver is not a GCReportManager.
     */
    override fun invoke(__this: Any, params: Array<Any?>): Any? {
        (__this as GCReportManager).`reportAppStartUpDialogShow$$0972dc59e89c9874da7108a1064f5331$$AndroidAOP`(
            Conversions.intValue(params[0])
        )
        return null
    }
}
