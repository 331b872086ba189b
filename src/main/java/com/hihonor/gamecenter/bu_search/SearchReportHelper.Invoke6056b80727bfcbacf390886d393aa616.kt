/*
 * Lets an InvokeMethod caller run the AndroidAOP-suffixed reportHotSearchExposure on a
 * SearchReportHelper from an eight-entry argument array.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invoke6056b80727bfcbacf390886d393aa616`: InvokeMethod{
    /**
     * The first three entries are cast directly, as two nullable Ints and a HashMap, so any other
     * non-null type there throws ClassCastException.
     */
    override fun invoke(p: Any, args: Array<Any?>): Any? {
        (p as SearchReportHelper).`reportHotSearchExposure$$c92f3f3438d2215c6689744c7795e83c$$AndroidAOP`(
            args[0] as Int?,
            args[1] as Int?,
            args[2] as HashMap<*, *>?,
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
            Conversions.cast(args[5]),
            Conversions.cast(args[6]),
            args[7] as ReportPageParamBean?
        )
        return null
    }

}
