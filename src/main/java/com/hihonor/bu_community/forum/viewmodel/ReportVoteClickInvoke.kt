package com.hihonor.bu_community.forum.viewmodel

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class ReportVoteClickInvoke : InvokeMethod {
    /**
     * Needs a PostDetailDataViewModel receiver and at least 7 args; args[5] must be a non-null
     * ArrayList, or the cast throws.
     */
    override fun invoke(thisObject: Any?, args: Array<Any?>?): Any? {
        (thisObject as PostDetailDataViewModel).reportVoteClickOriginal(
            Conversions.d(args!![0]),
            Conversions.d(args[1]),
            Conversions.d(args[2]),
            Conversions.d(args[3]),
            Conversions.d(args[4]),
            args[5] as ArrayList<*>,
            Conversions.d(args[6])
        )
        return null
    }
}
