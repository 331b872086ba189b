package com.hihonor.bu_community.forum.viewmodel

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/** Forwards the AOP join point to the original body of reportCircleDetailsHeadClick. */
class ReportCircleDetailsHeadClickInvoke : InvokeMethod {

    /**
     * args must hold sixteen entries in parameter order. Slots 10, 11, 13 and 14 are cast straight
     * to Int?, so a Long or other boxed type there throws.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as CommunityCircleDetailsViewModel).reportCircleDetailsHeadClickAndroidAOP(Conversions.d(args[0]), Conversions.d(args[1]), Conversions.d(args[2]), Conversions.d(args[3]), Conversions.d(args[4]), Conversions.d(args[5]), Conversions.d(args[6]), Conversions.d(args[7]), Conversions.d(args[8]), Conversions.d(args[9]), args[10] as Int?, args[11] as Int?, Conversions.d(args[12]), args[13] as Int?, args[14] as Int?, Conversions.d(args[15]))
        return null
    }
}
