package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invoke59893999844ed1471c5700a8b59a4a66`: InvokeMethod{
    /**
     * Expects three entries. Index 1 goes through Conversions.intValue, and the bean comes last at index
     * 2.
     */
    override fun invoke(p: Any, args: Array<Any?>): Any? {
        (p as SearchReportHelper).`reportResultSuccess$$d6e39d44955763f08dd90d61343ddb3f$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.intValue(args[1]),
            args[2] as ReportPageParamBean?
        )
        return null
    }

}
