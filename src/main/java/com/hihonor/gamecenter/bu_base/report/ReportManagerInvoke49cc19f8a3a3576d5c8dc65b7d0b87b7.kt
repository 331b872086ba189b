/*
 * Calls reportMsgListReceive$$0cdea7a21897d062c95ee36258a3dbc5$$AndroidAOP on a ReportManager with
 * three positional arguments.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke49cc19f8a3a3576d5c8dc65b7d0b87b7` : InvokeMethod {
    /**
     * args[0] uses Conversions.cast. args[1] and args[2] are both converted to primitive ints by
     * Conversions.intValue.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportMsgListReceive$$0cdea7a21897d062c95ee36258a3dbc5$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.intValue(args[1]),
            Conversions.intValue(args[2])
        )
        // Returns null; nothing is passed back.
        return null
    }
}
