/*
 * Lets an InvokeMethod caller run the AndroidAOP-suffixed reportHistoryWord on a
 * SearchReportHelper from a six-entry argument array.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invoke4ef2a1cd5a84645c4295451618a7f850`: InvokeMethod{
    /**
     * Indexes 0 through 4 pass through Conversions.cast, and the bean at index 5 takes a direct
     * nullable cast.
     */
    override fun invoke(p: Any, args: Array<Any?>): Any? {
        (p as SearchReportHelper).`reportHistoryWord$$88704561cfb8f3b5554dc11b301e76da$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
            args[5] as ReportPageParamBean?
        )
        return null
    }

}
