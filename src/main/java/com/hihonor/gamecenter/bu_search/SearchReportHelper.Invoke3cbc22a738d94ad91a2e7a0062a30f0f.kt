/*
 * Lets an InvokeMethod caller run the AndroidAOP-suffixed reportDownloadRecommendClick on a
 * SearchReportHelper, mapping nineteen argument entries onto its parameters by position.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invoke3cbc22a738d94ad91a2e7a0062a30f0f`: InvokeMethod{
    /**
     * Nullable Int casts fall at 2, 3, 5, 7 and 9, so from index 4 to index 10 they alternate with
     * converted values. Indexes 11 through 17 are converted, and the bean ends the list at index
     * 18.
     */
    override fun invoke(p: Any, args: Array<Any?>): Any? {
        (p as SearchReportHelper).`reportDownloadRecommendClick$$07317a5b6f82689d05a5576c49c5e58d$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            args[2] as Int?,
            args[3] as Int?,
            Conversions.cast(args[4]),
            args[5] as Int?,
            Conversions.cast(args[6]),
            args[7] as Int?,
            Conversions.cast(args[8]),
            args[9] as Int?,
            Conversions.cast(args[10]),
            Conversions.cast(args[11]),
            Conversions.cast(args[12]),
            Conversions.cast(args[13]),
            Conversions.cast(args[14]),
            Conversions.cast(args[15]),
            Conversions.cast(args[16]),
            Conversions.cast(args[17]),
            args[18] as ReportPageParamBean?
        )
        return null
    }

}
