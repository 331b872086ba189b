package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invoke562bc5172816f7e59a9bfab636929900`: InvokeMethod{
    /**
     * Expects twenty-three entries. The bean is at index 19, not last, because two converted
     * values and the HashMap follow it at 20 through 22. Conversions.intValue is used at 0 and 4, and the
     * Int? casts are at 2 and 16.
     */
    override fun invoke(p: Any, args: Array<Any?>): Any? {
        (p as SearchReportHelper).`reportAssociateItemClick$$41fd69a309983c8698c0750ab3905a81$$AndroidAOP`(
            Conversions.intValue(args[0]),
            Conversions.cast(args[1]),
            args[2] as Int?,
            Conversions.cast(args[3]),
            Conversions.intValue(args[4]),
            Conversions.cast(args[5]),
            Conversions.cast(args[6]),
            Conversions.cast(args[7]),
            Conversions.cast(args[8]),
            Conversions.cast(args[9]),
            Conversions.cast(args[10]),
            Conversions.cast(args[11]),
            Conversions.cast(args[12]),
            Conversions.cast(args[13]),
            Conversions.cast(args[14]),
            Conversions.cast(args[15]),
            args[16] as Int?,
            Conversions.cast(args[17]),
            Conversions.cast(args[18]),
            args[19] as ReportPageParamBean?,
            Conversions.cast(args[20]),
            Conversions.cast(args[21]),
            args[22] as HashMap<*, *>?
        )
        return null
    }

}
