package com.hihonor.bu_community.forum.fragment

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Forwards the eight intercepted arguments, in order, to originalReportCircleRecommend; thisObj
 * must be a CommunityCircleListFragment.
 */
class ReportCircleRecommendInvoker : InvokeMethod {
    override fun invoke(thisObj: Any?, vararg args: Any?): Any? {
        (thisObj as CommunityCircleListFragment).originalReportCircleRecommend(
                Conversions.d(args[0]),
                Conversions.d(args[1]),
                Conversions.d(args[2]),
                Conversions.d(args[3]),
                Conversions.d(args[4]),
                Conversions.d(args[5]),
                Conversions.d(args[6]),
                Conversions.d(args[7])
        )
        // The target returns nothing, so callers always get null.
        return null
    }
}
