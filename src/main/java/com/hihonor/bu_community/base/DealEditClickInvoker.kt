package com.hihonor.bu_community.base

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.uikit.phone.hwfloatingbutton.widget.HwFloatingButton

class DealEditClickInvoker : InvokeMethod {
    /**
     * objects[0] is the extension's receiver, the edit button; the casts throw on a mismatch.
     */
    override fun invoke(aop: Any?, objects: Array<out Any>): Any? {
        with(aop as BaseCommunityFragment<*, *>) { (objects[0] as HwFloatingButton).dealEditClickOriginal() }
        return null
    }
}
