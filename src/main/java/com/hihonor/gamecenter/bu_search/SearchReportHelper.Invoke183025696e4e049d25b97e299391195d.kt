package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invoke183025696e4e049d25b97e299391195d`: InvokeMethod{
    /**
     * Expects eleven entries. args[3] is cast to Int?, so a boxed Int or null passes, but a Long
     * or String throws ClassCastException.
     */
    override fun invoke(p: Any, args: Array<Any?>): Any? {
        (p as SearchReportHelper).`reportResultZoomExposure$$74dc87b8ff0bccda9ea16583b505d82a$$AndroidAOP`(
            Conversions.d(args[0]),
            Conversions.d(args[1]),
            Conversions.d(args[2]),
            args[3] as Int?,
            Conversions.d(args[4]),
            Conversions.d(args[5]),
            Conversions.d(args[6]),
            Conversions.d(args[7]),
            Conversions.d(args[8]),
            Conversions.d(args[9]),
            args[10] as ReportPageParamBean?
        )
        // Whatever the target returns is dropped, so callers always get null.
        return null
    }

}
