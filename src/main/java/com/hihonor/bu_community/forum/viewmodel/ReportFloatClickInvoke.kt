package com.hihonor.bu_community.forum.viewmodel

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class ReportFloatClickInvoke : InvokeMethod {
    /**
     * Requires a PostDetailDataViewModel receiver and at least 10 args in parameter order; a wrong
     * receiver type or null args throws.
     */
    override fun invoke(thisObject: Any?, args: Array<Any?>?): Any? {
        (thisObject as PostDetailDataViewModel).reportFloatClickOriginal(
            Conversions.d(args!![0]),
            Conversions.d(args[1]),
            Conversions.d(args[2]),
            Conversions.d(args[3]),
            Conversions.d(args[4]),
            Conversions.d(args[5]), Conversions.d(args[6]),
            Conversions.d(args[7]),
            Conversions.d(args[8]),
            Conversions.d(args[9])
        )
        return null
    }
}
