/*
 * Forwards ten parameters to ReserveHelper.reportAutoInstallReserveAppsAllChannelSelectedOriginal
 * and returns null. Entries 4, 5, 7 and 9 use Conversions.intValue, and the others use
 * Conversions.cast, whose target type is inferred from each callee parameter.
 */
package com.hihonor.gamecenter.bu_base.reserve

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class ReportAutoInstallAllChannelSelectedInvoker: InvokeMethod {
    /**
     * Each index is tied to a callee parameter position, so reordering those parameters means
     * editing this list to match.
     */
    override fun invoke(target: Any?, params: Array<Any?>): Any? {
        (target as ReserveHelper)
            .reportAutoInstallReserveAppsAllChannelSelectedOriginal(
                Conversions.cast(params[0]),
                Conversions.cast(params[1]),
                Conversions.cast(params[2]),
                Conversions.cast(params[3]),
                Conversions.intValue(params[4]),
                Conversions.intValue(params[5]),
                Conversions.cast(params[6]),
                Conversions.intValue(params[7]),
                Conversions.cast(params[8]),
                Conversions.intValue(params[9]),
            )
        return null
    }
}
