/*
 * Casts aop to PostDetailActivity, calls switchPanelClickOriginal with no arguments and returns
 * null.
 */
package com.hihonor.bu_community.forum.activity

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class SwitchPanelClickInvoker : InvokeMethod {
    override fun invoke(aop: Any?, objects: Array<out Any>): Any? {
        (aop as PostDetailActivity).switchPanelClickOriginal()
        return null
    }
}
