/*
 * Unpacks a seven-slot argument array by position and calls GCReportManager's
 * reportAppDetailsCommentAreaExposure variant on the given receiver.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `GCReportManager$Invoke80355fbdb8001b317f759c0925d981da` : InvokeMethod {
    /**
     * Slots 1 and 2 must be Int or null and slot 6 ReportPageParamBean or null; any other class
     * throws ClassCastException before the report call.
     */
    override fun invoke(__this: Any, params: Array<Any?>): Any? {
        (__this as GCReportManager).`reportAppDetailsCommentAreaExposure$$3ea47f65b93739a1a9075cd93fd18451$$AndroidAOP`(
            Conversions.cast(params[0]),
            params[1] as kotlin.Int?,
            params[2] as kotlin.Int?,
            Conversions.cast(params[3]),
            Conversions.cast(params[4]),
            Conversions.cast(params[5]),
            params[6] as ReportPageParamBean?
        )
        return null
    }
}
