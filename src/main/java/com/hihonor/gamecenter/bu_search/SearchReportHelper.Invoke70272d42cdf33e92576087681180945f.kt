/*
 * Lets an InvokeMethod caller run the AndroidAOP-suffixed reportDownloadRecommendRequestSuccess on
 * a SearchReportHelper from a five-entry argument array.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invoke70272d42cdf33e92576087681180945f`: InvokeMethod{
    /**
     * Index 1 is a nullable Int cast, indexes 2 and 3 are converted, and the bean is last at index
     * 4.
     */
    override fun invoke(p: Any, args: Array<Any?>): Any? {
        (p as SearchReportHelper).`reportDownloadRecommendRequestSuccess$$552e3b78c745b9cee30c4f14e42e5013$$AndroidAOP`(
            Conversions.cast(args[0]),
            args[1] as Int?,
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            args[4] as ReportPageParamBean?
        )
        return null
    }

}
