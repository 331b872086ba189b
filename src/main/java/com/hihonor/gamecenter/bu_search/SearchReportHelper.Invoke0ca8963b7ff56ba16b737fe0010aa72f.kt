/*
 * Lets an InvokeMethod caller run the AndroidAOP-suffixed reportSearchResultInterveneClick on a
 * SearchReportHelper, unpacking seven positional entries from the argument array into typed
 * parameters.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invoke0ca8963b7ff56ba16b737fe0010aa72f`: InvokeMethod{
    /**
     * Index 1 goes through Conversions.intValue. A non-null entry at index 6 that is not a
     * ReportPageParamBean throws ClassCastException.
     */
    override fun invoke(p: Any, args: Array<Any?>): Any? {
        (p as SearchReportHelper).`reportSearchResultInterveneClick$$67bef85db2b4a80efe10e3b36a80328b$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.intValue(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
            Conversions.cast(args[5]),
            args[6] as ReportPageParamBean?
        )
        return null
    }

}
