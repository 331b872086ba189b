/*
 * Adapts an InvokeMethod call to ReportManager's AndroidAOP-suffixed welfare detail to center
 * report. It passes three args via Conversions.cast, then two via Conversions.intValue at indexes
 * 3 and 4.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke832e22d04c0f585e421842db08d000df` : InvokeMethod {
    override fun invoke(obj: Any?, args: Array<out Any?>): Any? {
        (obj as ReportManager).`reportWelfareDetailToCenter$$1b36aa60469fd385fa97640afd8f8613$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.intValue(args[3]),
            Conversions.intValue(args[4]),
        )
        // No result is passed back.
        return null
    }
}
