/*
 * Lets an InvokeMethod caller run the AndroidAOP-suffixed reportSearchAssociateStayTime on a
 * SearchReportHelper from a six-entry argument array.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invoke448144d81b6e42f19d1783722058ba6b`: InvokeMethod{
    /**
     * Index 0 must be a Long or null. A boxed Int there throws ClassCastException instead of
     * widening.
     */
    override fun invoke(p: Any, args: Array<Any?>): Any? {
        (p as SearchReportHelper).`reportSearchAssociateStayTime$$db445d3e540f0f836ab467901350f19e$$AndroidAOP`(
            args[0] as Long?,
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
            args[5] as ReportPageParamBean?
        )
        return null
    }

}
