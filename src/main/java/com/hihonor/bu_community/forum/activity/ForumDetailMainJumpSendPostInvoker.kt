package com.hihonor.bu_community.forum.activity

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class ForumDetailMainJumpSendPostInvoker : InvokeMethod {
    /**
     * Takes no arguments; the receiver must be a ForumDetailMainActivity or the cast throws.
     */
    override fun invoke(aop: Any?, objects: Array<out Any>): Any? {
        (aop as ForumDetailMainActivity).jumpSendPostOriginal()
        return null
    }
}
