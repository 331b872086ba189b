/*
 * Unpacks fifteen slots by position into GCReportManager's reportAppDetailRemovedClick variant and
 * returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `GCReportManager$Invoke92d3353b5d4cfd0842ec951f8545423c` : InvokeMethod {
    /**
     * Slots 1, 3 and 4 are cast to Int? and slot 14 to ReportPageParamBean?, so null passes but
     * other classes throw ClassCastException; slots 12 and 13 go through Conversions.intValue and
     * the rest through Conversions.cast, all tied to the target's parameter order.
     */
    override fun invoke(__this: Any, params: Array<Any?>): Any? {
        (__this as GCReportManager).`reportAppDetailRemovedClick$$77ead46ba41fef4b07c65cf5f4d3c465$$AndroidAOP`(
            Conversions.cast(params[0]),
            params[1] as kotlin.Int?,
            Conversions.cast(params[2]),
            params[3] as kotlin.Int?,
            params[4] as kotlin.Int?,
            Conversions.cast(params[5]),
            Conversions.cast(params[6]),
            Conversions.cast(params[7]),
            Conversions.cast(params[8]),
            Conversions.cast(params[9]),
            Conversions.cast(params[10]),
            Conversions.cast(params[11]),
            Conversions.intValue(params[12]),
            Conversions.intValue(params[13]),
            params[14] as ReportPageParamBean?
        )
        return null
    }
}
