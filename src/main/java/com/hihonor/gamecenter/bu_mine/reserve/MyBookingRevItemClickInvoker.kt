package com.hihonor.gamecenter.bu_mine.reserve

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Forwards thirteen values. With no ass_type, args[12] is ass_pos. Shifting an index here without
 * changing the arrays in reportMyBookingRevItemClick passes a value to the wrong parameter.
 */
class MyBookingRevItemClickInvoker : InvokeMethod {
    override fun invoke(`object`: Any, args: Array<Any>): Any? {
        (`object` as MyReserveReportManager).`reportMyBookingRevItemClick$$a7201dc50076b534524ecbdc25c866c9$$AndroidAOP`(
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
            Conversions.intValue(args[12])
        )
        return null
    }
}
