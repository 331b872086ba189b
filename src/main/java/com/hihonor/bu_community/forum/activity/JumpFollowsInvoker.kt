package com.hihonor.bu_community.forum.activity

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class JumpFollowsInvoker : InvokeMethod {
    /**
     * Takes no arguments; the receiver must be a UserInfoActivity or the cast throws.
     */
    override fun invoke(aop: Any?, objects: Array<out Any>): Any? {
        (aop as UserInfoActivity).jumpFollowsOriginal()
        return null
    }
}
