/*
 * Forwards six AndroidAOP argument slots to the SearchReportHelper method
 * reportSearchResultInterveneDialogVisit whose name ends in $$AndroidAOP.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invoked3d8043192de09986834a3dc7e1b06ce` : InvokeMethod {
    override fun invoke(thisObj: Any?, agrs: Array<Any?>): Any? {
        val target = thisObj as SearchReportHelper
        // Calls the original body that AndroidAOP kept under a generated name
        target.`reportSearchResultInterveneDialogVisit$$88704561cfb8f3b5554dc11b301e76da$$AndroidAOP`(Conversions.cast(agrs[0]),Conversions.cast(agrs[1]),Conversions.cast(agrs[2]),Conversions.cast(agrs[3]),
        Conversions.cast(agrs[4]),agrs[5] as ReportPageParamBean?)
        // Null is returned once the call completes, so the caller gets no value back. Exceptions
        // from the called body are not caught here.
        return null
    }
}
