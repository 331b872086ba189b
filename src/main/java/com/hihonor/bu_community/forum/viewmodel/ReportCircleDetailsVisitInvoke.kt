/*
 * Adapts the AOP library's generic invoke call to reportCircleDetailsVisitAndroidAOP by unpacking
 * a 7-entry argument array by position.
 */
package com.hihonor.bu_community.forum.viewmodel

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

import java.util.concurrent.ConcurrentHashMap

/** Forwards the AOP join point to the original body of reportCircleDetailsVisit. */
class ReportCircleDetailsVisitInvoke : InvokeMethod {

    /**
     * The last entry is cast to a nullable ConcurrentHashMap without checking its key and value
     * types, and the method returns null.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as CommunityCircleDetailsViewModel).reportCircleDetailsVisitAndroidAOP(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), Conversions.cast(args[5]), args[6] as ConcurrentHashMap<String, String>?)
        return null
    }
}
