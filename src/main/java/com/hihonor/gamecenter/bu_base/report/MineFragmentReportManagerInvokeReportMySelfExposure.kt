/*
 * Feeds ten positional values from the join point into MineFragmentReportManager's $$AndroidAOP
 * reportMySelfExposure method and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class MineFragmentReportManagerInvokeReportMySelfExposure : InvokeMethod {
    /**
     * Indexes 3, 8 and 9 are Int? casts that let null through; no slot here is unboxed with
     * intValue.
     */
    override fun invoke(target: Any, args: Array<Any?>): Any? {
        (target as MineFragmentReportManager).`reportMySelfExposure$$02da33bd16eaf897e58898eee7f71409$$AndroidAOP`(
                Conversions.cast(args[0]), Conversions.cast(args[1]),
                Conversions.cast(args[2]), args[3] as Int?,
                Conversions.cast(args[4]), Conversions.cast(args[5]),
                Conversions.cast(args[6]), Conversions.cast(args[7]),
                args[8] as Int?, args[9] as Int?)
        return null
    }
}
