/*
 * Forwards six AndroidAOP argument slots to the SearchReportHelper method reportAssociateVisit
 * whose name ends in $$AndroidAOP, casting each back by position.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invokec6c10dcf69ad72c09f5891f1f347c643` : InvokeMethod {
    override fun invoke(thisObj: Any?, agrs: Array<Any?>): Any? {
        // Because the receiver is bound first, a wrongly typed thisObj fails before Conversions
        // sees any argument.
        val target = thisObj as SearchReportHelper
        // Calls the original body that AndroidAOP kept under a generated name
        target.`reportAssociateVisit$$e6c659643a163ddb092f1b5f2b56302f$$AndroidAOP`(Conversions.cast(agrs[0]),Conversions.cast(agrs[1]),Conversions.cast(agrs[2]),Conversions.cast(agrs[3]),Conversions.intValue(agrs[4]),agrs[5] as ReportPageParamBean?)
        return null
    }
}
