/*
 * Unpacks an AndroidAOP argument array and forwards it to the SearchReportHelper method
 * reportSearchRecommendRecommendClick whose name ends in $$AndroidAOP. Each of the eleven slots is
 * matched by position to a parameter of that method.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invoke81b362a3f684ccd92afc8f71e8250207` : InvokeMethod {
    override fun invoke(thisObj: Any?, agrs: Array<Any?>): Any? {
        // If thisObj is null or belongs to another class, this cast throws before any slot of agrs
        // is read.
        val target = thisObj as SearchReportHelper
        // Calls the original body that AndroidAOP kept under a generated name
        target.`reportSearchRecommendRecommendClick$$b0ebfbef359bf43154250ca81ba4b590$$AndroidAOP`(agrs[0] as Int?,
        Conversions.cast(agrs[1]),agrs[2] as Int?,Conversions.cast(agrs[3]),Conversions.intValue(agrs[4]),Conversions.cast(agrs[5]),
        Conversions.cast(agrs[6]),Conversions.cast(agrs[7]),Conversions.cast(agrs[8]),Conversions.cast(agrs[9]),agrs[10] as ReportPageParamBean?)
        return null
    }
}
