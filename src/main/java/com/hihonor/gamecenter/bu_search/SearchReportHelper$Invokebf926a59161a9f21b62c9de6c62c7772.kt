/*
 * Forwards fourteen AndroidAOP argument slots, indices 0 to 13, in parameter order to the
 * SearchReportHelper method reportDownloadRecommendExposure whose name ends in $$AndroidAOP.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import java.util.HashMap

class `SearchReportHelper$Invokebf926a59161a9f21b62c9de6c62c7772` : InvokeMethod {
    /**
     * Slot 0 is a HashMap<*,*>?, slots 3 and 5 are nullable Int, and slot 13 is the
     * ReportPageParamBean. All other slots go through Conversions.cast. An array shorter than
     * fourteen throws when indexed.
     */
    override fun invoke(thisObj: Any?, agrs: Array<Any?>): Any? {
        val target = thisObj as SearchReportHelper
        // Calls the original body that AndroidAOP kept under a generated name
        target.`reportDownloadRecommendExposure$$3a696a82773389301ffca453f4b5a965$$AndroidAOP`(agrs[0] as HashMap<*,*>?,Conversions.cast(agrs[1]),Conversions.cast(agrs[2]),
        agrs[3] as Int?,Conversions.cast(agrs[4]),agrs[5] as Int?,Conversions.cast(agrs[6]),Conversions.cast(agrs[7]),Conversions.cast(agrs[8]),Conversions.cast(agrs[9]),Conversions.cast(agrs[10]),Conversions.cast(agrs[11]),Conversions.cast(agrs[12]),agrs[13] as ReportPageParamBean?)
        return null
    }
}
