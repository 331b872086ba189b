/*
 * Forwards an InvokeMethod call to the AndroidAOP-suffixed deeplink visit report on ReportManager.
 * Each of its eleven args goes through Conversions.cast, so the array must hold values in exactly
 * the order the target expects.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke7714c288f9f28e1e3762e8a70c007f43` : InvokeMethod {
    /**
     * Throws ClassCastException if obj is not a ReportManager, and indexing fails if args has
     * fewer than eleven entries.
     */
    override fun invoke(obj: Any?, args: Array<out Any?>): Any? {
        (obj as ReportManager).`reportDeeplinkVisit$$c7e0939711581ffd3bc00906805b7543$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
            Conversions.cast(args[5]),
            Conversions.cast(args[6]),
            Conversions.cast(args[7]),
            Conversions.cast(args[8]),
            Conversions.cast(args[9]),
            Conversions.cast(args[10]),
        )
        return null
    }
}
