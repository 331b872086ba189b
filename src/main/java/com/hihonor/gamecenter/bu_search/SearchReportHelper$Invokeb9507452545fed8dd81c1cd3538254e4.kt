/*
 * Forwards six AndroidAOP argument slots to the SearchReportHelper method
 * reportSearchResultStayTime whose name ends in $$AndroidAOP.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invokeb9507452545fed8dd81c1cd3538254e4` : InvokeMethod {
    /**
     * Slot 0 is cast to Long?, so a null value passes through. A boxed Int in that slot fails the
     * cast instead of widening to Long.
     */
    override fun invoke(thisObj: Any?, agrs: Array<Any?>): Any? {
        val target = thisObj as SearchReportHelper
        // Calls the original body that AndroidAOP kept under a generated name
        target.`reportSearchResultStayTime$$db445d3e540f0f836ab467901350f19e$$AndroidAOP`(agrs[0] as Long?,Conversions.cast(agrs[1]),Conversions.cast(agrs[2]),Conversions.cast(agrs[3]),Conversions.cast(agrs[4]),agrs[5] as ReportPageParamBean?)
        return null
    }
}
