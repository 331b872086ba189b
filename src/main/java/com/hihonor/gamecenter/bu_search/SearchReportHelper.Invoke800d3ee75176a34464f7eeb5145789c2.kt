/*
 * Lets an InvokeMethod caller run the AndroidAOP-suffixed reportRecommendAppItemClick on a
 * SearchReportHelper from a fourteen-entry argument array.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invoke800d3ee75176a34464f7eeb5145789c2`: InvokeMethod{
    /**
     * Nullable Int casts fill indexes 2 through 5 and 7 through 8. The bean is at index 12 and a
     * nullable HashMap follows at 13, so the bean is not last.
     */
    override fun invoke(p: Any, args: Array<Any?>): Any? {
        (p as SearchReportHelper).`reportRecommendAppItemClick$$636af7201e90bee6164246a28ab1434c$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            args[2] as Int?,
            args[3] as Int?,
            args[4] as Int?,
            args[5] as Int?,
            Conversions.cast(args[6]),
            args[7] as Int?,
            args[8] as Int?,
            Conversions.cast(args[9]),
            Conversions.cast(args[10]),
            Conversions.cast(args[11]),
            args[12] as ReportPageParamBean?,
            args[13] as HashMap<*, *>?
        )
        return null
    }

}
