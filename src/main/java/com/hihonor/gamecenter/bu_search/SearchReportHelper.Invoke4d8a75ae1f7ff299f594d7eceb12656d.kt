/*
 * Lets an InvokeMethod caller run the AndroidAOP-suffixed reportResultZoomClick on a
 * SearchReportHelper from an eleven-entry argument array, with the bean last at index 10.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

/**
 * The receiver cast runs before any argument is read, so a receiver of the wrong type fails with
 * ClassCastException even when the array is valid.
 */
class `SearchReportHelper$Invoke4d8a75ae1f7ff299f594d7eceb12656d`: InvokeMethod{
    /**
     * Matches the zoom exposure adapter position for position, except index 7, which goes through
     * Conversions.intValue rather than Conversions.cast.
     */
    override fun invoke(p: Any, args: Array<Any?>): Any? {
        (p as SearchReportHelper).`reportResultZoomClick$$8dd8b7ee9f49f43f7e09cc6f4ee7cda8$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            args[3] as Int?,
            Conversions.cast(args[4]),
            Conversions.cast(args[5]),
            Conversions.cast(args[6]),
            Conversions.intValue(args[7]),
            Conversions.cast(args[8]),
            Conversions.cast(args[9]),
            args[10] as ReportPageParamBean?
        )
        return null
    }

}
