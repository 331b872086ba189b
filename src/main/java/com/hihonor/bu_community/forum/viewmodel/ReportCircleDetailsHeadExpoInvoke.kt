package com.hihonor.bu_community.forum.viewmodel

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/** Forwards the AOP join point to the original body of reportCircleDetailsHeadExpo. */
class ReportCircleDetailsHeadExpoInvoke : InvokeMethod {

    /**
     * args must hold fifteen entries. Slots 7, 8, 10, 11 and 12 are cast directly to Int?, so any
     * other boxed number there throws.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as CommunityCircleDetailsViewModel).reportCircleDetailsHeadExpoAndroidAOP(Conversions.d(args[0]), Conversions.d(args[1]), Conversions.d(args[2]), Conversions.d(args[3]), Conversions.d(args[4]), Conversions.d(args[5]), Conversions.d(args[6]), args[7] as Int?, args[8] as Int?, Conversions.d(args[9]), args[10] as Int?, args[11] as Int?, args[12] as Int?, Conversions.d(args[13]), Conversions.d(args[14]))
        return null
    }
}
