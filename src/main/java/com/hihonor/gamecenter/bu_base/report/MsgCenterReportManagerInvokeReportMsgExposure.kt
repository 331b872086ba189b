/*
 * Unpacks the twelve values set by reportMsgExposure and calls its $$AndroidAOP method. tab_pos
 * sits at index 7 here, not 6 as in the click adapter, so index 7 is the slot read with
 * Conversions.intValue.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class MsgCenterReportManagerInvokeReportMsgExposure : InvokeMethod {
    override fun invoke(target: Any, args: Array<Any?>): Any? {
        (target as MsgCenterReportManager).`reportMsgExposure$$d336302f44e71e4e95bcb6733d09482a$$AndroidAOP`(
                Conversions.cast(args[0]), Conversions.cast(args[1]),
                args[2] as Int?, Conversions.cast(args[3]),
                args[4] as Int?, Conversions.cast(args[5]),
                Conversions.cast(args[6]), Conversions.intValue(args[7]),
                Conversions.cast(args[8]), Conversions.cast(args[9]),
                Conversions.cast(args[10]), Conversions.cast(args[11]))
        return null
    }
}
