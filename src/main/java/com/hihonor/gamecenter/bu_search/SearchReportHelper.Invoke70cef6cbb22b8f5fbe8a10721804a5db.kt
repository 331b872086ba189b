package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invoke70cef6cbb22b8f5fbe8a10721804a5db`: InvokeMethod{
    /**
     * Expects eleven entries of three kinds: Int? casts at 0 and 5, Conversions.intValue at 2 and 7, and
     * the bean at 10. The rest use Conversions.cast.
     */
    override fun invoke(p: Any, args: Array<Any?>): Any? {
        (p as SearchReportHelper).`reportGuessYouLikeSearchClick$$a7bc806f693b8edb8349ebfc6730e371$$AndroidAOP`(
            args[0] as Int?,
            Conversions.cast(args[1]),
            Conversions.intValue(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
            args[5] as Int?,
            Conversions.cast(args[6]),
            Conversions.intValue(args[7]),
            Conversions.cast(args[8]),
            Conversions.cast(args[9]),
            args[10] as ReportPageParamBean?
        )
        return null
    }

}
