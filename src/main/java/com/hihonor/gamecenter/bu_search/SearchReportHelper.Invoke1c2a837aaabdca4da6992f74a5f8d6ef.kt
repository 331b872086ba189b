/*
 * Lets an InvokeMethod caller run the AndroidAOP-suffixed reportSearchResultItemClick on a
 * SearchReportHelper, mapping a twenty-six-entry argument array onto its parameters by position.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invoke1c2a837aaabdca4da6992f74a5f8d6ef`: InvokeMethod{
    /**
     * Nullable Int casts sit at 0, 6 and 20 through 22, and Conversions.intValue is at 2. The bean
     * is at 24 and a HashMap is at 25, so the bean is not last.
     */
    override fun invoke(p: Any, args: Array<Any?>): Any? {
        (p as SearchReportHelper).`reportSearchResultItemClick$$4a4d43a6da32d6735ca88c252996c06a$$AndroidAOP`(
            args[0] as Int?,
            Conversions.cast(args[1]),
            Conversions.intValue(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
            Conversions.cast(args[5]),
            args[6] as Int?,
            Conversions.cast(args[7]),
            Conversions.cast(args[8]),
            Conversions.cast(args[9]),
            Conversions.cast(args[10]),
            Conversions.cast(args[11]),
            Conversions.cast(args[12]),
            Conversions.cast(args[13]),
            Conversions.cast(args[14]),
            Conversions.cast(args[15]),
            Conversions.cast(args[16]),
            Conversions.cast(args[17]),
            Conversions.cast(args[18]),
            Conversions.cast(args[19]),
            args[20] as Int?,
            args[21] as Int?,
            args[22] as Int?,
            Conversions.cast(args[23]),
            args[24] as ReportPageParamBean?,
            args[25] as HashMap<*, *>?
        )
        // This always returns null, so whatever the target computes is not handed back to the
        // InvokeMethod caller.
        return null
    }

}
