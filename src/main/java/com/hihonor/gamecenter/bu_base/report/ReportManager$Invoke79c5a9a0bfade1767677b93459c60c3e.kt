/*
 * Routes an InvokeMethod call to ReportManager's AndroidAOP-suffixed welfare center click report,
 * using nine positional args, and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke79c5a9a0bfade1767677b93459c60c3e` : InvokeMethod {
    /**
     * Positions 3, 5 and 6 use Conversions.intValue, while 7 and 8 use a plain nullable cast. A
     * null there reaches the target as null, and a non-Int value throws ClassCastException.
     */
    override fun invoke(obj: Any?, args: Array<out Any?>): Any? {
        (obj as ReportManager).`reportWelfareCenterClick$$40f8c7e67bcbf97dbd44b8076c1c3873$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.intValue(args[3]),
            Conversions.cast(args[4]),
            Conversions.intValue(args[5]),
            Conversions.intValue(args[6]),
            args[7] as Int?,
            args[8] as Int?,
        )
        return null
    }
}
