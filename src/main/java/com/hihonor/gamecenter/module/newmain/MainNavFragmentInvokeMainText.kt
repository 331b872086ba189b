/*
 * Forwards a reflective call to MainNavFragment.reportMainText, unpacking the argument array by
 * position. t must be a MainNavFragment or the cast throws.
 */
package com.hihonor.gamecenter.module.newmain

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class MainNavFragmentInvokeMainText : InvokeMethod {
    /**
     * Twelve arguments in reportMainText's declared order. Only p[10] is converted with
     * Conversions.intValue.
     */
    override fun invoke(t: Any?, p: Array<out Any?>): Any? {
        (t as MainNavFragment).reportMainText(Conversions.cast(p[0]),Conversions.cast(p[1]),Conversions.cast(p[2]),Conversions.cast(p[3]),Conversions.cast(p[4]),Conversions.cast(p[5]),Conversions.cast(p[6]),Conversions.cast(p[7]),Conversions.cast(p[8]),Conversions.cast(p[9]),Conversions.intValue(p[10]),Conversions.cast(p[11]))
        // Nothing from reportMainText is passed back; every call returns null.
        return null
    }

}
