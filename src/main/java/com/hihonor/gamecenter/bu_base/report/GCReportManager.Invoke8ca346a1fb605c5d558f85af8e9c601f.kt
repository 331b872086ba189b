/*
 * Unpacks five slots into GCReportManager's reportAppDetailsPostCommentExposure variant on the
 * receiver and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `GCReportManager$Invoke8ca346a1fb605c5d558f85af8e9c601f` : InvokeMethod {
    /**
     * Slots 1 and 2 must be Int or null and slot 4 ReportPageParamBean or null; other classes
     * throw ClassCastException.
     */
    override fun invoke(__this: Any, params: Array<Any?>): Any? {
        (__this as GCReportManager).`reportAppDetailsPostCommentExposure$$eabb3901a04b3f5f5a46307d04012026$$AndroidAOP`(
            Conversions.cast(params[0]),
            params[1] as kotlin.Int?,
            params[2] as kotlin.Int?,
            Conversions.cast(params[3]),
            params[4] as ReportPageParamBean?
        )
        return null
    }
}
