/*
 * Passes seven AndroidAOP argument slots to the SearchReportHelper method
 * reportSearchResultInterveneDialogClick whose name ends in $$AndroidAOP.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invokec69e193f0acca3f74f31dbd69c2f7bcc` : InvokeMethod {
    /**
     * Slot 1 is read with Conversions.intValue rather than a nullable Int cast. Slots 0 and 2 to 5
     * go through Conversions.cast, and slot 6 carries the ReportPageParamBean.
     */
    override fun invoke(thisObj: Any?, agrs: Array<Any?>): Any? {
        val target = thisObj as SearchReportHelper
        // Calls the original body that AndroidAOP kept under a generated name
        target.`reportSearchResultInterveneDialogClick$$67bef85db2b4a80efe10e3b36a80328b$$AndroidAOP`(Conversions.cast(agrs[0]),Conversions.intValue(agrs[1]),Conversions.cast(agrs[2]),Conversions.cast(agrs[3]),
        Conversions.cast(agrs[4]),Conversions.cast(agrs[5]),agrs[6] as ReportPageParamBean?)
        return null
    }
}
