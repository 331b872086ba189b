package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * This is the only adapter here without a ReportPageParamBean. Exactly five entries are read, with
 * Conversions.intValue at index 1.
 */
class `SearchReportHelper$Invoke6bc374a7cf74d3051ec54d1b66de26e7`: InvokeMethod{
    override fun invoke(p: Any, args: Array<Any?>): Any? {
        (p as SearchReportHelper).`reportSearchResultReqLoadTime$$267802edb1e6f3fbe54348ef74616d03$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.intValue(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4])
        )
        return null
    }

}
