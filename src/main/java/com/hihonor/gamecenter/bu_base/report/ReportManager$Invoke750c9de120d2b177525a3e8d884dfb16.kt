/*
 * Adapts the InvokeMethod interface to one ReportManager call. invoke casts obj to ReportManager,
 * converts the seven args by position and forwards them to the AndroidAOP-suffixed recommend
 * follow list click method.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke750c9de120d2b177525a3e8d884dfb16` : InvokeMethod {
    override fun invoke(obj: Any?, args: Array<out Any?>): Any? {
        (obj as ReportManager).`reportRecommendFollowListClick$$248379a37ac0455bc91e7539c91924d1$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.intValue(args[3]),
            Conversions.cast(args[4]),
            Conversions.cast(args[5]),
            Conversions.intValue(args[6]),
        )
        // The target's outcome is dropped, so callers always get null.
        return null
    }
}
