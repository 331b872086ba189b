/*
 * Lets an InvokeMethod caller run the AndroidAOP-suffixed reportWordClick on a SearchReportHelper,
 * reading sixteen argument entries in parameter order.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invoke60e85e4f9f6b6d5236f7d1bbceaf507e`: InvokeMethod{
    /**
     * Nullable Int casts sit at 2, 3 and 10. The bean is at index 12 rather than last, because
     * three converted values follow it at 13 through 15.
     */
    override fun invoke(p: Any, args: Array<Any?>): Any? {
        (p as SearchReportHelper).`reportWordClick$$7c877e8d2537134e1c46fc922815a3b8$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            args[2] as Int?,
            args[3] as Int?,
            Conversions.cast(args[4]),
            Conversions.cast(args[5]),
            Conversions.cast(args[6]),
            Conversions.cast(args[7]),
            Conversions.cast(args[8]),
            Conversions.cast(args[9]),
            args[10] as Int?,
            Conversions.cast(args[11]),
            args[12] as ReportPageParamBean?,
            Conversions.cast(args[13]),
            Conversions.cast(args[14]),
            Conversions.cast(args[15])
        )
        return null
    }

}
