/*
 * Unpacks eleven AndroidAOP argument slots for the SearchReportHelper method
 * reportSearchResultVerticalMaybeLikeClick whose name ends in $$AndroidAOP.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import java.util.HashMap

class `SearchReportHelper$Invoked93e0065991e63b17c75ecaf54494f08` : InvokeMethod {
    /**
     * Here the ReportPageParamBean sits at slot 9 and the HashMap<*,*>? at slot 10, the last one.
     * Slots 0 and 2 are nullable Int, and slot 4 goes through Conversions.intValue.
     */
    override fun invoke(thisObj: Any?, agrs: Array<Any?>): Any? {
        val target = thisObj as SearchReportHelper
        // Calls the original body that AndroidAOP kept under a generated name
        target.`reportSearchResultVerticalMaybeLikeClick$$6559d277e1b55b9513e2003a2ae881f3$$AndroidAOP`(agrs[0] as Int?,Conversions.cast(agrs[1]),agrs[2] as Int?,
        Conversions.cast(agrs[3]),Conversions.intValue(agrs[4]),Conversions.cast(agrs[5]),Conversions.cast(agrs[6]),Conversions.cast(agrs[7]),Conversions.cast(agrs[8]),
        agrs[9] as ReportPageParamBean?,agrs[10] as HashMap<*,*>?)
        return null
    }
}
