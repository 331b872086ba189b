/*
 * Lets an InvokeMethod caller run the AndroidAOP-suffixed reportGuessYouLikeSearchExposure on a
 * SearchReportHelper from a ten-entry argument array.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invoke1c986558cb52e1fbd9c20084e54ad343`: InvokeMethod{
    /**
     * Conversions.intValue reads index 2, index 4 is a nullable Int cast, and the bean comes last
     * at index 9.
     */
    override fun invoke(p: Any, args: Array<Any?>): Any? {
        (p as SearchReportHelper).`reportGuessYouLikeSearchExposure$$807ee230608217c50ec8d9cf0c34eb02$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.intValue(args[2]),
            Conversions.cast(args[3]),
            args[4] as Int?,
            Conversions.cast(args[5]),
            Conversions.cast(args[6]),
            Conversions.cast(args[7]),
            Conversions.cast(args[8]),
            args[9] as ReportPageParamBean?
        )
        return null
    }

}
