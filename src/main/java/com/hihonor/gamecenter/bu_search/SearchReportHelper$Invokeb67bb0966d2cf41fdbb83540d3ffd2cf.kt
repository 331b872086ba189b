/*
 * Forwards eight AndroidAOP argument slots to the SearchReportHelper method
 * reportAssociateWordVisit whose name ends in $$AndroidAOP, restoring types by position.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invokeb67bb0966d2cf41fdbb83540d3ffd2cf` : InvokeMethod {
    override fun invoke(thisObj: Any?, agrs: Array<Any?>): Any? {
        val target = thisObj as SearchReportHelper
        // Calls the original body that AndroidAOP kept under a generated name
        target.`reportAssociateWordVisit$$6a0a2650bf93b9eb717a92e2c3b3df59$$AndroidAOP`(Conversions.cast(agrs[0]),Conversions.cast(agrs[1]),Conversions.cast(agrs[2]),Conversions.cast(agrs[3]),Conversions.cast(agrs[4]),Conversions.cast(agrs[5]),Conversions.cast(agrs[6]),agrs[7] as ReportPageParamBean?)
        // The forwarded call gives nothing back to the caller, because invoke returns null after
        // it finishes. An exception from the called body propagates out of invoke.
        return null
    }
}
