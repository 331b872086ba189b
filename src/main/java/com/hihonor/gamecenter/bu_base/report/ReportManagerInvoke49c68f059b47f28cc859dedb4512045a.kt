/*
 * Unpacks 15 positional arguments for
 * reportAppCommunityNoticeClick$$9718b61983327268424481b8580c9ec3$$AndroidAOP on a ReportManager.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke49c68f059b47f28cc859dedb4512045a` : InvokeMethod {
    /**
     * Slots 5 and 9 are `as Int?` and slot 8 is `as Long?`: each accepts null and throws on a
     * mismatched type. Slot 6 goes through Conversions.intValue for a primitive int. Every other
     * slot uses Conversions.cast. The array needs 15 entries.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportAppCommunityNoticeClick$$9718b61983327268424481b8580c9ec3$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
            args[5] as Int?,
            Conversions.intValue(args[6]),
            Conversions.cast(args[7]),
            args[8] as Long?,
            args[9] as Int?,
            Conversions.cast(args[10]),
            Conversions.cast(args[11]),
            Conversions.cast(args[12]),
            Conversions.cast(args[13]),
            Conversions.cast(args[14])
        )
        // Returns null.
        return null
    }
}
