package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Index 5 is tab_pos, a non-null Int, so it goes through Conversions.intValue. Indexes 2 and 4 are Int?
 * casts that let null through.
 */
class MsgCenterReportManagerInvokeReportMsgInteractionClick : InvokeMethod {
    override fun invoke(target: Any, args: Array<Any?>): Any? {
        (target as MsgCenterReportManager).`reportMsgInteractionClick$$ff5f0330bb45a6b41638766200175cf0$$AndroidAOP`(
                Conversions.cast(args[0]), Conversions.cast(args[1]),
                args[2] as Int?, Conversions.cast(args[3]),
                args[4] as Int?, Conversions.intValue(args[5]),
                Conversions.cast(args[6]), Conversions.cast(args[7]))
        return null
    }
}
