/*
 * Turns the join point's untyped argument array into a typed call to MineFragmentReportManager's
 * $$AndroidAOP reportBadgeExposure method, reading nine slots by position.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class MineFragmentReportManagerInvokeReportBadgeExposure : InvokeMethod {
    /**
     * Indexes 2, 3 and 8 are Int? casts that let null through; all other slots use
     * Conversions.cast, in the target's parameter order.
     */
    override fun invoke(target: Any, args: Array<Any?>): Any? {
        (target as MineFragmentReportManager).`reportBadgeExposure$$32745eb428466b1f3f07af8627bd34f5$$AndroidAOP`(
                Conversions.cast(args[0]), Conversions.cast(args[1]),
                args[2] as Int?, args[3] as Int?,
                Conversions.cast(args[4]), Conversions.cast(args[5]),
                Conversions.cast(args[6]), Conversions.cast(args[7]),
                args[8] as Int?)
        return null
    }
}
