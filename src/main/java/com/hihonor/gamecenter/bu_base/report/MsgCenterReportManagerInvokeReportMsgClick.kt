/*
 * Unpacks the twelve values set by reportMsgClick and calls its $$AndroidAOP method. Index 6,
 * tab_pos, is unboxed with Conversions.intValue, and indexes 2 and 4 are Int? casts that accept
 * null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class MsgCenterReportManagerInvokeReportMsgClick : InvokeMethod {
    override fun invoke(target: Any, args: Array<Any?>): Any? {
        (target as MsgCenterReportManager).`reportMsgClick$$34f4b04ba70070c2880966de934e6316$$AndroidAOP`(
                Conversions.cast(args[0]), Conversions.cast(args[1]),
                args[2] as Int?, Conversions.cast(args[3]),
                args[4] as Int?, Conversions.cast(args[5]),
                Conversions.intValue(args[6]), Conversions.cast(args[7]),
                Conversions.cast(args[8]), Conversions.cast(args[9]),
                Conversions.cast(args[10]), Conversions.cast(args[11]))
        // The result is always null, since the called method returns Unit.
        return null
    }
}
