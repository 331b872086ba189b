/*
 * Casts aop to PostDetailActivity and calls focusCircle with the first argument as a View, always
 * returning null.
 */
package com.hihonor.bu_community.forum.activity

import android.view.View
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class FocusCircleInvoker : InvokeMethod {
    override fun invoke(aop: Any?, objects: Array<out Any>): Any? {
        (aop as PostDetailActivity).focusCircle(objects[0] as View)
        return null
    }
}
