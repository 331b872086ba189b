/*
 * Forwards an AOP invocation to the fragment's originalReportCircleDetailsPostClick, casting each
 * of the nine arguments in order with Conversions.cast and returning null.
 */
package com.hihonor.bu_community.forum.fragment

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class ReportCircleDetailsPostClickInvoker : InvokeMethod {
    /**
     * args must hold at least nine entries in the target's parameter order, and thisObj must be
     * the fragment, or the call throws.
     */
    override fun invoke(thisObj: Any?, vararg args: Any?): Any? {
        (thisObj as CommunityCircleListFragment).originalReportCircleDetailsPostClick(
                Conversions.cast(args[0]),
                Conversions.cast(args[1]),
                Conversions.cast(args[2]),
                Conversions.cast(args[3]),
                Conversions.cast(args[4]),
                Conversions.cast(args[5]),
                Conversions.cast(args[6]),
                Conversions.cast(args[7]),
                Conversions.cast(args[8])
        )
        return null
    }
}
