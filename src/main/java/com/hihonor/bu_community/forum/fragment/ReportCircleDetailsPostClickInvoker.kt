package com.hihonor.bu_community.forum.fragment

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class ReportCircleDetailsPostClickInvoker : InvokeMethod {
    /**
     * Passes nine arguments by position to originalReportCircleDetailsPostClick; fewer than nine
     * throws, and a non-fragment thisObj fails the cast.
     */
    override fun invoke(thisObj: Any?, vararg args: Any?): Any? {
        (thisObj as CommunityCircleListFragment).originalReportCircleDetailsPostClick(
                Conversions.d(args[0]),
                Conversions.d(args[1]),
                Conversions.d(args[2]),
                Conversions.d(args[3]),
                Conversions.d(args[4]),
                Conversions.d(args[5]),
                Conversions.d(args[6]),
                Conversions.d(args[7]),
                Conversions.d(args[8])
        )
        return null
    }
}
