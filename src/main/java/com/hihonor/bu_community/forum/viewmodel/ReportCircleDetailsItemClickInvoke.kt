package com.hihonor.bu_community.forum.viewmodel

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/** Forwards the AOP join point to the original body of reportCircleDetailsItemClick. */
class ReportCircleDetailsItemClickInvoke : InvokeMethod {

    /**
     * args must hold at least eleven entries in the target's parameter order. Fewer throws, and a
     * target of another class fails the cast.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as CommunityCircleDetailsViewModel).reportCircleDetailsItemClickAndroidAOP(Conversions.d(args[0]), Conversions.d(args[1]), Conversions.d(args[2]), Conversions.d(args[3]), Conversions.d(args[4]), Conversions.d(args[5]), Conversions.d(args[6]), Conversions.d(args[7]), Conversions.d(args[8]), Conversions.d(args[9]), Conversions.d(args[10]))
        // This invoker always returns null, whatever the wrapped call does.
        return null
    }
}
