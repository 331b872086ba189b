/*
 * Forwards a reflective call to MainNavFragment.reportSearchBarClick. p[0] must be an Int or null
 * or the cast throws, and null is returned.
 */
package com.hihonor.gamecenter.module.newmain

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class MainNavFragmentInvokeSearchBarClick : InvokeMethod {
    override fun invoke(t: Any?, p: Array<out Any?>): Any? {
        (t as MainNavFragment).reportSearchBarClick(
            p[0] as Int?,Conversions.cast(p[1]))
        return null
    }
}
