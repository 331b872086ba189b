/*
 * Passes six AndroidAOP argument slots to the SearchReportHelper method
 * reportSearchResultInterveneVisit whose name ends in $$AndroidAOP.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invokec80bb8bc51cd49f0992622573d4dfe66` : InvokeMethod {
    /**
     * The slot layout matches the reportAssociateReqSuccess and
     * reportSearchResultInterveneDialogVisit adapters: five Conversions.cast slots, then a
     * nullable ReportPageParamBean at index 5.
     */
    override fun invoke(thisObj: Any?, agrs: Array<Any?>): Any? {
        val target = thisObj as SearchReportHelper
        // Calls the original body that AndroidAOP kept under a generated name
        target.`reportSearchResultInterveneVisit$$88704561cfb8f3b5554dc11b301e76da$$AndroidAOP`(Conversions.cast(agrs[0]),Conversions.cast(agrs[1]),Conversions.cast(agrs[2]),Conversions.cast(agrs[3]),
        Conversions.cast(agrs[4]),agrs[5] as ReportPageParamBean?)
        return null
    }
}
