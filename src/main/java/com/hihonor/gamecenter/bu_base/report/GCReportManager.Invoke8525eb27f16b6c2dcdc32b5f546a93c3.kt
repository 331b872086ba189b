/*
 * Unpacks seven slots by position into GCReportManager's reportSearchActivationAssReqLoadTime
 * variant; slots 1 and 4 go through Conversions.intValue.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke8525eb27f16b6c2dcdc32b5f546a93c3` : InvokeMethod {
    /**
     * Position alone ties each slot to a target parameter, so reordering the target's parameters
     * needs this list rewritten to match.
     */
    override fun invoke(__this: Any, params: Array<Any?>): Any? {
        (__this as GCReportManager).`reportSearchActivationAssReqLoadTime$$773a18c3be2d9e943452bcb95995660a$$AndroidAOP`(
            Conversions.cast(params[0]),
            Conversions.intValue(params[1]),
            Conversions.cast(params[2]),
            Conversions.cast(params[3]),
            Conversions.intValue(params[4]),
            Conversions.cast(params[5]),
            Conversions.cast(params[6])
        )
        return null
    }
}
