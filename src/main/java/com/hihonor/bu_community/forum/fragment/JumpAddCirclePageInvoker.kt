/*
 * Lets the AOP library call the fragment's originalJumpAddCirclePage on the receiver, ignoring
 * arguments and returning null.
 */
package com.hihonor.bu_community.forum.fragment

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class JumpAddCirclePageInvoker : InvokeMethod {
    override fun invoke(thisObj: Any?, vararg args: Any?): Any?{
        (thisObj as CommunityCircleListFragment).originalJumpAddCirclePage()
        return null
    }
}
