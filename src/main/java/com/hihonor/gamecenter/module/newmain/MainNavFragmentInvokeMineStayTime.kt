package com.hihonor.gamecenter.module.newmain

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class MainNavFragmentInvokeMineStayTime : InvokeMethod {
    /**
     * p[0] goes through Conversions.cast. p[1] must be a Long or null, or the cast throws.
     */
    override fun invoke(t: Any?, p: Array<out Any?>): Any? {
        (t as MainNavFragment).reportMineFragmentStayTime(Conversions.cast(p[0]), p[1] as Long?)
        return null
    }
}
