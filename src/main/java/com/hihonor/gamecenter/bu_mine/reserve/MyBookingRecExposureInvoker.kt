/*
 * Calls MyReserveReportManager's `$$AndroidAOP` twin of reportMyBookingRecExposure with eleven
 * join-point arguments: args[0] to args[9] are cast to its ten String? parameters and args[10] is
 * unboxed to the Int ass_pos.
 */
package com.hihonor.gamecenter.bu_mine.reserve

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class MyBookingRecExposureInvoker : InvokeMethod {
    override fun invoke(`object`: Any, args: Array<Any>): Any? {
        (`object` as MyReserveReportManager).`reportMyBookingRecExposure$$fff314ac29d8f25b7c9d5f68d45737fb$$AndroidAOP`(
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
            Conversions.intValue(args[10])
        )
        // The target returns nothing, so null is always returned.
        return null
    }
}
