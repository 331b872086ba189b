/*
 * Calls GCReportManager's reportAgreementVisit variant with its single slot through
 * Conversions.intValue and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke915ba7495da935e2563250ca2675809a` : InvokeMethod {
    /**
     * Throws ClassCastException if the receiver is not a GCReportManager.
     */
    override fun invoke(__this: Any, params: Array<Any?>): Any? {
        (__this as GCReportManager).`reportAgreementVisit$$0972dc59e89c9874da7108a1064f5331$$AndroidAOP`(
            Conversions.intValue(params[0])
        )
        return null
    }
}
