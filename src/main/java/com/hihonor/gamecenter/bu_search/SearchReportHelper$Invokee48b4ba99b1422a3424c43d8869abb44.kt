/*
 * Passes seven AndroidAOP argument slots to the SearchReportHelper method reportRecommendVisit
 * whose name ends in $$AndroidAOP, casting each by position.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invokee48b4ba99b1422a3424c43d8869abb44` : InvokeMethod {
    override fun invoke(thisObj: Any?, agrs: Array<Any?>): Any? {
        // If thisObj is null or not a SearchReportHelper, this cast throws and the report body
        // never runs.
        val target = thisObj as SearchReportHelper
        // Calls the original body that AndroidAOP kept under a generated name
        target.`reportRecommendVisit$$1a478ed425498dbc8ee66b10a2516912$$AndroidAOP`(Conversions.cast(agrs[0]),Conversions.cast(agrs[1]),Conversions.cast(agrs[2]),Conversions.cast(agrs[3]),Conversions.cast(agrs[4]),
        Conversions.cast(agrs[5]),agrs[6] as ReportPageParamBean?)
        return null
    }
}
