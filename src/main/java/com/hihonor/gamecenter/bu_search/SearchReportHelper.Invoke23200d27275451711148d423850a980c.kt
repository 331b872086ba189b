/*
 * Lets an InvokeMethod caller run the AndroidAOP-suffixed reportHistoryWordByPage on a
 * SearchReportHelper, reading eleven entries from the argument array in parameter order.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invoke23200d27275451711148d423850a980c`: InvokeMethod{
    /**
     * Indexes 0 through 9 all pass through Conversions.cast. Only the bean at index 10 is cast
     * directly, so null is allowed there.
     */
    override fun invoke(p: Any, args: Array<Any?>): Any? {
        (p as SearchReportHelper).`reportHistoryWordByPage$$9cf35cc4c6e16be97b19cbac702abde4$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
            Conversions.cast(args[5]),
            Conversions.cast(args[6]),
            Conversions.cast(args[7]),
            Conversions.cast(args[8]),
            Conversions.cast(args[9]),
            args[10] as ReportPageParamBean?
        )
        return null
    }

}
