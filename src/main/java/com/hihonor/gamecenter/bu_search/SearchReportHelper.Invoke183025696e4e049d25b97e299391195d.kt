/*
 * Lets an InvokeMethod caller run the AndroidAOP-suffixed reportResultZoomExposure on a
 * SearchReportHelper, reading eleven entries from the argument array in parameter order.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invoke183025696e4e049d25b97e299391195d`: InvokeMethod{
    /**
     * Index 3 is a nullable Int cast and index 10 is the bean. Every other entry passes through
     * Conversions.cast.
     */
    override fun invoke(p: Any, args: Array<Any?>): Any? {
        (p as SearchReportHelper).`reportResultZoomExposure$$74dc87b8ff0bccda9ea16583b505d82a$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            args[3] as Int?,
            Conversions.cast(args[4]),
            Conversions.cast(args[5]),
            Conversions.cast(args[6]),
            Conversions.cast(args[7]),
            Conversions.cast(args[8]),
            Conversions.cast(args[9]),
            args[10] as ReportPageParamBean?
        )
        // This always returns null, so no result of the target reaches the InvokeMethod caller.
        return null
    }

}
