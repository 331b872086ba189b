package com.hihonor.gamecenter.bu_mine.reserve

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Forwards fourteen values. args[12] is ass_type and args[13] is ass_pos, in the order of the
 * arrays in reportMyBookingRecItemClick.
 */
class MyBookingRecItemClickInvoker : InvokeMethod {
    override fun invoke(`object`: Any, args: Array<Any>): Any? {
        (`object` as MyReserveReportManager).`reportMyBookingRecItemClick$$882d3772b0d5c8a2b95bb59daaf5f70a$$AndroidAOP`(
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
            Conversions.d(args[10]),
            Conversions.d(args[11]),
            Conversions.d(args[12]),
            Conversions.intValue(args[13])
        )
        return null
    }
}
