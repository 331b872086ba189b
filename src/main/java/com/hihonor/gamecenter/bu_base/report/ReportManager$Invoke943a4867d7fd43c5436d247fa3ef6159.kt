/*
 * Forwards an InvokeMethod call to ReportManager's AndroidAOP-suffixed welfare gift copy report.
 * It runs each of its five positional args through Conversions.cast and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke943a4867d7fd43c5436d247fa3ef6159` : InvokeMethod {
    override fun invoke(obj: Any?, args: Array<out Any?>): Any? {
        (obj as ReportManager).`reportWelfareGiftCopy$$0216d78ec0f7b2951926605814edbd82$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
        )
        return null
    }
}
