/*
 * Passes an InvokeMethod call to ReportManager's AndroidAOP-suffixed app details tag area exposure
 * report. Indexes 1, 2 and 6 are converted with Conversions.intValue and the rest with
 * Conversions.cast.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke933c683369aac851d22335dc2f62c0a1` : InvokeMethod {
    override fun invoke(obj: Any?, args: Array<out Any?>): Any? {
        (obj as ReportManager).`reportAppDetailsTagAreaExposure$$e7674db579d771e678aeb7385e9bc922$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.intValue(args[1]),
            Conversions.intValue(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
            Conversions.cast(args[5]),
            Conversions.intValue(args[6]),
        )
        // Always returns null.
        return null
    }
}
