/*
 * Unpacks seven AndroidAOP argument slots for the SearchReportHelper method
 * reportRecommendForYouExposure whose name ends in $$AndroidAOP.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import java.util.HashMap

class `SearchReportHelper$Invokeb704f68478bef97cb099ff6ee32b1b90` : InvokeMethod {
    /**
     * Here the map is slot 5 and the ReportPageParamBean is slot 6. The HashMap<*,*>? cast checks
     * only the map class, since generic types are erased at runtime.
     */
    override fun invoke(thisObj: Any?, agrs: Array<Any?>): Any? {
        val target = thisObj as SearchReportHelper
        // Calls the original body that AndroidAOP kept under a generated name
        target.`reportRecommendForYouExposure$$47ce2c6a62401f75473f05da81606307$$AndroidAOP`(Conversions.cast(agrs[0]),Conversions.cast(agrs[1]),Conversions.cast(agrs[2]),Conversions.cast(agrs[3]),
        Conversions.cast(agrs[4]),agrs[5] as HashMap<*,*>?,agrs[6] as ReportPageParamBean?)
        return null
    }
}
