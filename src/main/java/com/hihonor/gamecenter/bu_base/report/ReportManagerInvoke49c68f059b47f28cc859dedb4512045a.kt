package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke49c68f059b47f28cc859dedb4512045a` : InvokeMethod {
    /**
     * Of fifteen entries, 5, 8 and 9 are casts. args[8] must be a Long or null, so an Int there
     * fails instead of widening.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportAppCommunityNoticeClick$$9718b61983327268424481b8580c9ec3$$AndroidAOP`(
            Conversions.d(args[0]),
            Conversions.d(args[1]),
            Conversions.d(args[2]),
            Conversions.d(args[3]),
            Conversions.d(args[4]),
            args[5] as Int?,
            Conversions.intValue(args[6]),
            Conversions.d(args[7]),
            args[8] as Long?,
            args[9] as Int?,
            Conversions.d(args[10]),
            Conversions.d(args[11]),
            Conversions.d(args[12]),
            Conversions.d(args[13]),
            Conversions.d(args[14])
        )
        return null
    }
}
