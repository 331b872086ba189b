/*
 * Bridges InvokeMethod to PostDetailDataViewModel.reportVoteClickOriginal, passing seven untyped
 * arguments through by position.
 */
package com.hihonor.bu_community.forum.viewmodel

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class ReportVoteClickInvoke : InvokeMethod {
    /**
     * Needs a PostDetailDataViewModel receiver and non-null args of seven or more entries; args[5]
     * must be a non-null ArrayList or the cast throws, and the result is always null.
     */
    override fun invoke(thisObject: Any?, args: Array<Any?>?): Any? {
        (thisObject as PostDetailDataViewModel).reportVoteClickOriginal(
            Conversions.cast(args!![0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
            args[5] as ArrayList<*>,
            Conversions.cast(args[6])
        )
        return null
    }
}
