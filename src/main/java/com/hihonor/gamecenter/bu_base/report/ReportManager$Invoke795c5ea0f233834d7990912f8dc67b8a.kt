/*
 * Passes an InvokeMethod call on to ReportManager's AndroidAOP-suffixed download fail Wi-Fi flow
 * notification click report. It converts its two positional args with Conversions.cast and returns
 * null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke795c5ea0f233834d7990912f8dc67b8a` : InvokeMethod {
    override fun invoke(obj: Any?, args: Array<out Any?>): Any? {
        (obj as ReportManager).`reportDownloadFailWifiFlowNotificationClick$$7239214ceeece4c97ee2add83d3f22fd$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
        )
        return null
    }
}
