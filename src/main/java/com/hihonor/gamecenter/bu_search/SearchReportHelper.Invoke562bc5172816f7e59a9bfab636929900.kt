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
            Conversions.d(args[1]),
            args[2] as Int?,
            Conversions.d(args[3]),
            Conversions.intValue(args[4]),
            Conversions.d(args[5]),
            Conversions.d(args[6]),
            Conversions.d(args[7]),
            Conversions.d(args[8]),
            Conversions.d(args[9]),
            Conversions.d(args[10]),
            Conversions.d(args[11]),
            Conversions.d(args[12]),
            Conversions.d(args[13]),
            Conversions.d(args[14]),
            Conversions.d(args[15]),
            args[16] as Int?,
            Conversions.d(args[17]),
            Conversions.d(args[18]),
            args[19] as ReportPageParamBean?,
            Conversions.d(args[20]),
            Conversions.d(args[21]),
            args[22] as HashMap<*, *>?
        )
        return null
    }

}
