/*
 * Forwards an InvokeMethod call to ReportManager's AndroidAOP-suffixed Nps float ball click
 * report. Indexes 0 and 2 go through Conversions.cast and index 1 through intValue, then it
 * returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke99704fa13251db93c93a69148d662a33` : InvokeMethod {
    override fun invoke(obj: Any?, args: Array<out Any?>): Any? {
        (obj as ReportManager).`reportNpsFloatBallClick$$e6c6fe6ae260f854bb9f99e311c4182b$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.intValue(args[1]),
            Conversions.cast(args[2]),
        )
        return null
    }
}
