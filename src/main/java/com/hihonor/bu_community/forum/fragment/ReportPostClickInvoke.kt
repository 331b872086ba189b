/*
 * An InvokeMethod that casts the receiver to CommunityCircleDetailsFragment, forwards nine
 * arguments to reportCircleDetailsPostClick, and returns null.
 */
package com.hihonor.bu_community.forum.fragment

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * @description 上报用户点击帖子埋点
 */
class ReportPostClickInvoke: InvokeMethod {
    /**
     * Arguments are mapped by position, from args[0] as adId to args[8] as trace, each passed
     * through Conversions.cast; an array shorter than nine elements throws an index error.
     */
    override fun invoke(thisObject: Any, args: Array<out Any?>): Any? {
        (thisObject as CommunityCircleDetailsFragment).reportCircleDetailsPostClick(
            adId = Conversions.cast(args[0]),
            isRmd = Conversions.cast(args[1]),
            moduleNum = Conversions.cast(args[2]),
            method = Conversions.cast(args[3]),
            pageNum = Conversions.cast(args[4]),
            pos = Conversions.cast(args[5]),
            postId = Conversions.cast(args[6]),
            tabId = Conversions.cast(args[7]),
            trace = Conversions.cast(args[8]),
        )
        return null
    }

}
