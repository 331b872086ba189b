/*
 * Adapts the AOP library's generic invoke call to reportCircleDetailsItemClickAndroidAOP by
 * unpacking an 11-entry argument array by position.
 */
package com.hihonor.bu_community.forum.viewmodel

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/** Forwards the AOP join point to the original body of reportCircleDetailsItemClick. */
class ReportCircleDetailsItemClickInvoke : InvokeMethod {

    /**
     * Every entry goes through Conversions.cast in parameter order, the target must be a
     * CommunityCircleDetailsViewModel, and the method returns null.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as CommunityCircleDetailsViewModel).reportCircleDetailsItemClickAndroidAOP(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), Conversions.cast(args[5]), Conversions.cast(args[6]), Conversions.cast(args[7]), Conversions.cast(args[8]), Conversions.cast(args[9]), Conversions.cast(args[10]))
        return null
    }
}
