/*
 * Adapts the AOP library's generic invoke call to reportCircleDetailsHeadExpoAndroidAOP by
 * unpacking a 15-entry argument array by position.
 */
package com.hihonor.bu_community.forum.viewmodel

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/** Forwards the AOP join point to the original body of reportCircleDetailsHeadExpo. */
class ReportCircleDetailsHeadExpoInvoke : InvokeMethod {

    /**
     * Entries 7, 8, 10, 11 and 12 use a nullable Int cast and the rest use Conversions.cast. The
     * target must be a CommunityCircleDetailsViewModel, and the method returns null.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as CommunityCircleDetailsViewModel).reportCircleDetailsHeadExpoAndroidAOP(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), Conversions.cast(args[5]), Conversions.cast(args[6]), args[7] as Int?, args[8] as Int?, Conversions.cast(args[9]), args[10] as Int?, args[11] as Int?, args[12] as Int?, Conversions.cast(args[13]), Conversions.cast(args[14]))
        return null
    }
}
