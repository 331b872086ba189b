/*
 * Forwards eleven AndroidAOP argument slots, in parameter order, to the SearchReportHelper method
 * reportHotWordByPageExposure whose name ends in $$AndroidAOP.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invokedb2b58f5fd778abcb0a4252e19a4fd30` : InvokeMethod {
    /**
     * Slots 0 to 9 all pass through Conversions.cast. Slot 10 must hold a ReportPageParamBean or
     * null, or its cast throws.
     */
    override fun invoke(thisObj: Any?, agrs: Array<Any?>): Any? {
        val target = thisObj as SearchReportHelper
        // Calls the original body that AndroidAOP kept under a generated name
        target.`reportHotWordByPageExposure$$9cf35cc4c6e16be97b19cbac702abde4$$AndroidAOP`(Conversions.cast(agrs[0]),Conversions.cast(agrs[1]),Conversions.cast(agrs[2]),Conversions.cast(agrs[3]),Conversions.cast(agrs[4]),
        Conversions.cast(agrs[5]),Conversions.cast(agrs[6]),Conversions.cast(agrs[7]),Conversions.cast(agrs[8]),Conversions.cast(agrs[9]),agrs[10] as ReportPageParamBean?)
        return null
    }
}
