/*
 * Casts the receiver to CommunityCircleDetailsFragment, calls followForumOriginal, and always
 * returns null.
 */
package com.hihonor.bu_community.forum.fragment

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * @description 用户点击加入社区
 */
class FollowForumInvoke: InvokeMethod {
    override fun invoke(thisObject: Any, args: Array<out Any?>): Any? {
        (thisObject as CommunityCircleDetailsFragment).followForumOriginal()
        return null
    }
}
