/*
 * Calls MyReserveReportManager's `$$AndroidAOP` twin of reportMyBookingExposure with the eight
 * join-point arguments, passing args[0] to args[7] in the same order as its parameters.
 */
package com.hihonor.gamecenter.bu_mine.reserve

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class MyBookingExposureInvoker : InvokeMethod {
    override fun invoke(`object`: Any, args: Array<Any>): Any? {
        (`object` as MyReserveReportManager).`reportMyBookingExposure$$6b37418fdf218256c985e347caf180e4$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
            Conversions.cast(args[5]),
            Conversions.cast(args[6]),
            Conversions.cast(args[7])
        )
        // The target returns nothing, so null is the only result.
        return null
    }
}
