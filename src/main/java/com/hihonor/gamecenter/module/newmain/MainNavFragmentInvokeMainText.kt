package com.hihonor.gamecenter.module.newmain

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class MainNavFragmentInvokeMainText : InvokeMethod {
    /**
     * Twelve arguments in reportMainText's declared order. Only p[10] is converted with
     * Conversions.intValue.
     */
    override fun invoke(t: Any?, p: Array<out Any?>): Any? {
        (t as MainNavFragment).reportMainText(Conversions.d(p[0]),Conversions.d(p[1]),Conversions.d(p[2]),Conversions.d(p[3]),Conversions.d(p[4]),Conversions.d(p[5]),Conversions.d(p[6]),Conversions.d(p[7]),Conversions.d(p[8]),Conversions.d(p[9]),Conversions.intValue(p[10]),Conversions.d(p[11]))
        return null
    }

}
