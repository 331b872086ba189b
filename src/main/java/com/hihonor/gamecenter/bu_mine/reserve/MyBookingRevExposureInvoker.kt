package com.hihonor.gamecenter.bu_mine.reserve

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Forwards eleven values. args[10] is ass_pos and goes through the Int conversion, while the rest
 * are String slots.
 */
class MyBookingRevExposureInvoker : InvokeMethod {
    override fun invoke(`object`: Any, args: Array<Any>): Any? {
        (`object` as MyReserveReportManager).`reportMyBookingRevExposure$$fff314ac29d8f25b7c9d5f68d45737fb$$AndroidAOP`(
            Conversions.d(args[0]),
            Conversions.d(args[1]),
            Conversions.d(args[2]),
            Conversions.d(args[3]),
            Conversions.d(args[4]),
            Conversions.d(args[5]),
            Conversions.d(args[6]),
            Conversions.d(args[7]),
            Conversions.d(args[8]),
            Conversions.d(args[9]),
            Conversions.intValue(args[10])
        )
        return null
    }
}
