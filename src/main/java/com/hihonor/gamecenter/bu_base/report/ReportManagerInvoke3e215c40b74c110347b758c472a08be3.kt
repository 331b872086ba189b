/*
 * Calls reportClickGiftList$$498cdcbb7e04abf46c3c25632093f66c$$AndroidAOP on a ReportManager with
 * eight arguments unpacked by position.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke3e215c40b74c110347b758c472a08be3` : InvokeMethod {
    /**
     * Slots 2, 3, 5 and 6 are converted to primitive ints by Conversions.intValue. Slots 0, 1, 4
     * and 7 use Conversions.cast. The array must hold at least eight entries.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportClickGiftList$$498cdcbb7e04abf46c3c25632093f66c$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.intValue(args[2]),
            Conversions.intValue(args[3]),
            Conversions.cast(args[4]),
            Conversions.intValue(args[5]),
            Conversions.intValue(args[6]),
            Conversions.cast(args[7])
        )
        // Returns null; the call's result is discarded.
        return null
    }
}
