/*
 * Unpacks nine parameters and hands them to
 * ReserveHelper.reportAutoInstallReserveAppsAllChannelEposureOriginal, then returns null.
 * Positions 4, 5 and 7 go through Conversions.intValue and the rest through Conversions.cast, so
 * the array order must match the callee's parameter order.
 */
package com.hihonor.gamecenter.bu_base.reserve

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class ReportAutoInstallAllChannelExposureInvoker: InvokeMethod {
    /**
     * The array needs at least nine entries, or the report call fails before it runs.
     */
    override fun invoke(target: Any?, params: Array<Any?>): Any? {
        (target as ReserveHelper)
            .reportAutoInstallReserveAppsAllChannelEposureOriginal(
                Conversions.cast(params[0]),
                Conversions.cast(params[1]),
                Conversions.cast(params[2]),
                Conversions.cast(params[3]),
                Conversions.intValue(params[4]),
                Conversions.intValue(params[5]),
                Conversions.cast(params[6]),
                Conversions.intValue(params[7]),
                Conversions.cast(params[8]),
            )
                return null
    }
}
