package com.hihonor.bu_community.forum.activity

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class ForumDetailJumpSendPostInvoker : InvokeMethod {
    /**
     * Takes no arguments; the receiver must be a ForumDetailActivity or the cast throws.
     */
    override fun invoke(aop: Any?, objects: Array<out Any>): Any? {
        (aop as ForumDetailActivity).jumpSendPostOriginal()
        return null
    }
}
