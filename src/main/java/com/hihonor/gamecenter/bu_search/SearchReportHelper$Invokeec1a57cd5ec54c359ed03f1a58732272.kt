/*
 * Forwards eight AndroidAOP argument slots to the SearchReportHelper method reportHotWordExposure
 * whose name ends in $$AndroidAOP, restoring types by index.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invokeec1a57cd5ec54c359ed03f1a58732272` : InvokeMethod {
    /**
     * The slot layout matches the reportAssociateWordVisit adapter: seven Conversions.cast slots,
     * then a nullable ReportPageParamBean at index 7.
     */
    override fun invoke(thisObj: Any?, agrs: Array<Any?>): Any? {
        val target = thisObj as SearchReportHelper
        // Calls the original body that AndroidAOP kept under a generated name
        target.`reportHotWordExposure$$6a0a2650bf93b9eb717a92e2c3b3df59$$AndroidAOP`(Conversions.cast(agrs[0]),Conversions.cast(agrs[1]),Conversions.cast(agrs[2]),Conversions.cast(agrs[3]),Conversions.cast(agrs[4]),
        Conversions.cast(agrs[5]),Conversions.cast(agrs[6]),agrs[7] as ReportPageParamBean?)
        return null
    }
}
