/*
 * Unpacks twenty-two slots by position into GCReportManager's reportAppGameEventActivityExposure
 * variant and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `GCReportManager$Invoke913e56b9c6a0c89c3f69887c23469033` : InvokeMethod {
    /**
     * Only slots 5 and 8 go through Conversions.intValue; slots 2, 3, 7, 10, 11, 14, 15, 19 and 20
     * are cast to Int?, 12 and 13 to Long?, and 21 to ReportPageParamBean?, so a wrong class at
     * any of those throws ClassCastException. Null passes every direct cast.
     */
    override fun invoke(__this: Any, params: Array<Any?>): Any? {
        (__this as GCReportManager).`reportAppGameEventActivityExposure$$8390c17c2925a22a4ff2d7155eda976a$$AndroidAOP`(
            Conversions.cast(params[0]),
            Conversions.cast(params[1]),
            params[2] as kotlin.Int?,
            params[3] as kotlin.Int?,
            Conversions.cast(params[4]),
            Conversions.intValue(params[5]),
            Conversions.cast(params[6]),
            params[7] as kotlin.Int?,
            Conversions.intValue(params[8]),
            Conversions.cast(params[9]),
            params[10] as kotlin.Int?,
            params[11] as kotlin.Int?,
            params[12] as kotlin.Long?,
            params[13] as kotlin.Long?,
            params[14] as kotlin.Int?,
            params[15] as kotlin.Int?,
            Conversions.cast(params[16]),
            Conversions.cast(params[17]),
            Conversions.cast(params[18]),
            params[19] as kotlin.Int?,
            params[20] as kotlin.Int?,
            params[21] as ReportPageParamBean?
        )
        return null
    }
}
