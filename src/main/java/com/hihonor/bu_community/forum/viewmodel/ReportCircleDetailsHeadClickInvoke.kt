/*
 * Adapts the AOP library's generic invoke call to the view model's
 * reportCircleDetailsHeadClickAndroidAOP by unpacking a 16-entry argument array by position.
 */
package com.hihonor.bu_community.forum.viewmodel

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/** Forwards the AOP join point to the original body of reportCircleDetailsHeadClick. */
class ReportCircleDetailsHeadClickInvoke : InvokeMethod {

    /**
     * Entries 10, 11, 13 and 14 use a nullable Int cast and the rest use Conversions.cast. A
     * target that is not a CommunityCircleDetailsViewModel throws on the cast, and the method
     * returns null.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as CommunityCircleDetailsViewModel).reportCircleDetailsHeadClickAndroidAOP(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), Conversions.cast(args[5]), Conversions.cast(args[6]), Conversions.cast(args[7]), Conversions.cast(args[8]), Conversions.cast(args[9]), args[10] as Int?, args[11] as Int?, Conversions.cast(args[12]), args[13] as Int?, args[14] as Int?, Conversions.cast(args[15]))
        return null
    }
}
