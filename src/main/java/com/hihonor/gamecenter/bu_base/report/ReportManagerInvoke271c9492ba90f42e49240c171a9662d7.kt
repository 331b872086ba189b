/*
 * Unpacks a 13-slot argument array by position and passes it to
 * reportGameSpaceExposure$$60c3cee204993fb65e304632ea281380$$AndroidAOP on a ReportManager.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke271c9492ba90f42e49240c171a9662d7` : InvokeMethod {
    /**
     * Slots 2, 3, 5, 7, 8 and 11 use a plain `as Int?` cast. A null there passes through as null,
     * while a non-Int value throws ClassCastException. The other slots go through
     * Conversions.cast. The array must hold at least 13 entries or indexing throws.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportGameSpaceExposure$$60c3cee204993fb65e304632ea281380$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            args[2] as Int?,
            args[3] as Int?,
            Conversions.cast(args[4]),
            args[5] as Int?,
            Conversions.cast(args[6]),
            args[7] as Int?,
            args[8] as Int?,
            Conversions.cast(args[9]),
            Conversions.cast(args[10]),
            args[11] as Int?,
            Conversions.cast(args[12])
        )
        // No result is passed back; this returns null.
        return null
    }
}
