/*
 * Bridges InvokeMethod to PostDetailDataViewModel.reportForumCircleExposureOriginal, passing
 * twelve untyped arguments through by position.
 */
package com.hihonor.bu_community.forum.viewmodel

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class ReportForumCircleExposureInvoke : InvokeMethod {
    /**
     * Needs a PostDetailDataViewModel receiver and a non-null args of at least twelve entries;
     * always returns null. args[10] is cast straight to Int?, so null passes but another type
     * throws.
     */
    override fun invoke(thisObject: Any?, args: Array<Any?>?): Any? {
        (thisObject as PostDetailDataViewModel).reportForumCircleExposureOriginal(
            Conversions.cast(args!![0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
            Conversions.cast(args[5]), Conversions.cast(args[6]),
            Conversions.cast(args[7]),
            Conversions.cast(args[8]),
            Conversions.cast(args[9]),
            args[10] as Int?,
            Conversions.cast(args[11])
        )
        return null
    }
}
