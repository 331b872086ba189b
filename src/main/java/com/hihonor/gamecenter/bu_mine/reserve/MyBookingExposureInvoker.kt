package com.hihonor.gamecenter.bu_mine.reserve

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Forwards the eight values from reportMyBookingExposure to its $$AndroidAOP target, where args[i]
 * is the i-th value. Any receiver other than MyReserveReportManager fails the cast.
 */
class MyBookingExposureInvoker : InvokeMethod {
    override fun invoke(`object`: Any, args: Array<Any>): Any? {
        (`object` as MyReserveReportManager).`reportMyBookingExposure$$6b37418fdf218256c985e347caf180e4$$AndroidAOP`(
            Conversions.d(args[0]),
            Conversions.d(args[1]),
            Conversions.d(args[2]),
            Conversions.d(args[3]),
            Conversions.d(args[4]),
            Conversions.d(args[5]),
            Conversions.d(args[6]),
            Conversions.d(args[7])
        )
        // The target returns Unit, so there is no result to pass back.
        return null
    }
}
