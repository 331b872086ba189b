/*
 * Passes a six-slot AndroidAOP argument array to the SearchReportHelper method
 * reportAssociateReqSuccess whose name ends in $$AndroidAOP, casting each slot back by position.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invoke98c13f8c63dfd3e2c8b652c9dc96e62c` : InvokeMethod {
    /**
     * Slots 0 to 4 go through Conversions.cast. Slot 5 must be a ReportPageParamBean or null, or
     * its cast throws.
     */
    override fun invoke(thisObj: Any?, agrs: Array<Any?>): Any? {
        val target = thisObj as SearchReportHelper
        // Calls the original body that AndroidAOP kept under a generated name
        target.`reportAssociateReqSuccess$$88704561cfb8f3b5554dc11b301e76da$$AndroidAOP`(Conversions.cast(agrs[0]),Conversions.cast(agrs[1]),Conversions.cast(agrs[2]),Conversions.cast(agrs[3]),Conversions.cast(agrs[4]),agrs[5] as ReportPageParamBean?)
        return null
    }
}
