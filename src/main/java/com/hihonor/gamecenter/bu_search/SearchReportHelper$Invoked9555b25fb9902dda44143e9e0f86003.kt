/*
 * Forwards thirteen AndroidAOP argument slots to the SearchReportHelper method
 * reportSearchResultTransverseClick whose name ends in $$AndroidAOP, casting each back by its
 * index.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import java.util.HashMap

class `SearchReportHelper$Invoked9555b25fb9902dda44143e9e0f86003` : InvokeMethod {
    /**
     * Slots 0 and 2 are nullable Int and slot 4 uses intValue. Slots 1, 3 and 5 to 10 go through
     * Conversions.cast. Slot 11 is the ReportPageParamBean and slot 12 is the HashMap<*,*>?.
     */
    override fun invoke(thisObj: Any?, agrs: Array<Any?>): Any? {
        val target = thisObj as SearchReportHelper
        // Calls the original body that AndroidAOP kept under a generated name
        target.`reportSearchResultTransverseClick$$912368e9285e64bed9f8524c4ec27569$$AndroidAOP`(agrs[0] as Int?,Conversions.cast(agrs[1]),agrs[2] as Int?,Conversions.cast(agrs[3]),
        Conversions.intValue(agrs[4]),Conversions.cast(agrs[5]),Conversions.cast(agrs[6]),Conversions.cast(agrs[7]),Conversions.cast(agrs[8]),Conversions.cast(agrs[9]),Conversions.cast(agrs[10]),
        agrs[11] as ReportPageParamBean?,agrs[12] as HashMap<*,*>?)
        return null
    }
}
