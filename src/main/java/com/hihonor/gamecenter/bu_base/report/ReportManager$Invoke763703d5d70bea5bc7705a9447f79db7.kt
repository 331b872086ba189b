/*
 * Bridges an InvokeMethod call to ReportManager's AndroidAOP-suffixed app start-up dialog report.
 * It reads four positional args through Conversions: two as ints and two as booleans.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke763703d5d70bea5bc7705a9447f79db7` : InvokeMethod {
    override fun invoke(obj: Any?, args: Array<out Any?>): Any? {
        (obj as ReportManager).`reportAppStartUpDialogAdd$$0ba2812a87b773d4d3aac3b6341ae561$$AndroidAOP`(
            Conversions.intValue(args[0]),
            Conversions.intValue(args[1]),
            Conversions.booleanValue(args[2]),
            Conversions.booleanValue(args[3]),
        )
        // Nothing from the target is passed back, so callers always get null.
        return null
    }
}
