package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Only index 1 goes through Conversions.intValue, and indexes 6 and 7 are nullable Int casts. If the
 * target's parameters are reordered, these indexes must be reordered too.
 */
class MineFragmentReportManagerInvokeReportCommunityClick : InvokeMethod {
    override fun invoke(target: Any, args: Array<Any?>): Any? {
        (target as MineFragmentReportManager).`reportCommunityClick$$ea28a4d49c890dd580dc8da99cd4f542$$AndroidAOP`(
                Conversions.cast(args[0]), Conversions.intValue(args[1]),
                Conversions.cast(args[2]), Conversions.cast(args[3]),
                Conversions.cast(args[4]), Conversions.cast(args[5]),
                args[6] as Int?, args[7] as Int?)
        return null
    }
}
