package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke763703d5d70bea5bc7705a9447f79db7` : InvokeMethod {
    /**
     * Indexes args 0 to 3 in order; a shorter array fails with an index exception before the
     * report runs.
     */
    override fun invoke(obj: Any?, args: Array<out Any?>): Any? {
        (obj as ReportManager).`reportAppStartUpDialogAdd$$0ba2812a87b773d4d3aac3b6341ae561$$AndroidAOP`(
            Conversions.b(args[0]),
            Conversions.b(args[1]),
            Conversions.a(args[2]),
            Conversions.a(args[3]),
        )
        return null
    }
}
