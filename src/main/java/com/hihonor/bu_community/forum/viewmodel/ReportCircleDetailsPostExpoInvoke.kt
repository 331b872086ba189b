package com.hihonor.bu_community.forum.viewmodel

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/** Forwards the AOP join point to the original body of reportCircleDetailsPostExpo. */
class ReportCircleDetailsPostExpoInvoke : InvokeMethod {

    /**
     * Only the first four args are read. Fewer throws, extra entries are ignored, and null is
     * always returned.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as CommunityCircleDetailsViewModel).reportCircleDetailsPostExpoAndroidAOP(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]))
        return null
    }
}
