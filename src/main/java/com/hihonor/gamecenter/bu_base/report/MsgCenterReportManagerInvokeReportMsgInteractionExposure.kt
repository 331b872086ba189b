/*
 * Calls reportMsgInteractionExposure's $$AndroidAOP method with eight values. Indexes 4 and 5,
 * item_pos and tab_pos, both go through Conversions.intValue, and index 3 is the only nullable Int
 * slot.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class MsgCenterReportManagerInvokeReportMsgInteractionExposure : InvokeMethod {
    override fun invoke(target: Any, args: Array<Any?>): Any? {
        (target as MsgCenterReportManager).`reportMsgInteractionExposure$$f521eadb37b7e7fb71073eaeb13ef6ba$$AndroidAOP`(
                Conversions.cast(args[0]), Conversions.cast(args[1]),
                Conversions.cast(args[2]), args[3] as Int?,
                Conversions.intValue(args[4]), Conversions.intValue(args[5]),
                Conversions.cast(args[6]), Conversions.cast(args[7]))
        return null
    }
}
