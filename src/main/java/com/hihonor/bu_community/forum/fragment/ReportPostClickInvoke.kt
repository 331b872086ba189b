package com.hihonor.bu_community.forum.fragment

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * @description 上报用户点击帖子埋点
 */
class ReportPostClickInvoke: InvokeMethod {
    /**
     * Arguments map by position, args[0] to adId through args[8] to trace. The array needs at
     * least nine entries, and the receiver must be a CommunityCircleDetailsFragment.
     */
    override fun invoke(thisObject: Any, args: Array<out Any?>): Any? {
        (thisObject as CommunityCircleDetailsFragment).reportCircleDetailsPostClick(
            adId = Conversions.d(args[0]),
            isRmd = Conversions.d(args[1]),
            moduleNum = Conversions.d(args[2]),
            method = Conversions.d(args[3]),
            pageNum = Conversions.d(args[4]),
            pos = Conversions.d(args[5]),
            postId = Conversions.d(args[6]),
            tabId = Conversions.d(args[7]),
            trace = Conversions.d(args[8]),
        )
        return null
    }

}
