package com.hihonor.bu_community.forum.viewmodel

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class ReportVoteExposureInvoke : InvokeMethod {
    /**
     * Requires a PostDetailDataViewModel receiver and at least 6 args in parameter order; null
     * args throws.
     */
    override fun invoke(thisObject: Any?, args: Array<Any?>?): Any? {
        (thisObject as PostDetailDataViewModel).reportVoteExposureOriginal(
            Conversions.d(args!![0]),
            Conversions.d(args[1]),
            Conversions.d(args[2]),
            Conversions.d(args[3]),
            Conversions.d(args[4]), Conversions.d(args[5])
        )
        return null
    }
}
