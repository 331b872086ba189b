/*
 * Forwards an InvokeMethod call to ReportManager's AndroidAOP-suffixed local notification click
 * report. Index 0 goes through Conversions.cast and index 1 through Conversions.intValue, then it
 * returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke80cc78c7c9b49ee20ce17c27047e90a4` : InvokeMethod {
    override fun invoke(obj: Any?, args: Array<out Any?>): Any? {
        (obj as ReportManager).`reportLocalNotificationClick$$4b6f2ec27eed26091ea60dc6f1b77f08$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.intValue(args[1]),
        )
        return null
    }
}
