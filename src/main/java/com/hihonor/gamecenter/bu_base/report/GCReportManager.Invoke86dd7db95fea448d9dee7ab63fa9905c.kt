/*
 * Passes six slots in order to GCReportManager's reportAppDetailsForumModuleClick variant on the
 * receiver and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `GCReportManager$Invoke86dd7db95fea448d9dee7ab63fa9905c` : InvokeMethod {
    /**
     * Slots 1 to 3 go through Conversions.intValue; slot 4 must be Int or null and slot 5
     * ReportPageParamBean or null, else ClassCastException.
     */
    override fun invoke(__this: Any, params: Array<Any?>): Any? {
        (__this as GCReportManager).`reportAppDetailsForumModuleClick$$e0b0d583a323f2a0c0c5a736dec106d7$$AndroidAOP`(
            Conversions.cast(params[0]),
            Conversions.intValue(params[1]),
            Conversions.intValue(params[2]),
            Conversions.intValue(params[3]),
            params[4] as kotlin.Int?,
            params[5] as ReportPageParamBean?
        )
        return null
    }
}
