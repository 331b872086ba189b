package com.hihonor.gamecenter.bu_base.reserve

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class ReportAutoInstallAllChannelExposureInvoker: InvokeMethod {
    /**
     * Arguments are matched only by position, so params[0] to params[8] must keep the order of
     * reportAutoInstallReserveAppsAllChannelEposureOriginal's parameters.
     */
    override fun invoke(target: Any?, params: Array<Any?>): Any? {
        (target as ReserveHelper)
            .reportAutoInstallReserveAppsAllChannelEposureOriginal(
                Conversions.d(params[0]),
                Conversions.d(params[1]),
                Conversions.d(params[2]),
                Conversions.d(params[3]),
                Conversions.intValue(params[4]),
                Conversions.intValue(params[5]),
                Conversions.d(params[6]),
                Conversions.intValue(params[7]),
                Conversions.d(params[8]),
            )
                // Always null, whatever the forwarded call does.
                return null
    }
}
