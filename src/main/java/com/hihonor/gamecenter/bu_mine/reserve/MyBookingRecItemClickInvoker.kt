/*
 * Calls MyReserveReportManager's `$$AndroidAOP` twin of reportMyBookingRecItemClick with fourteen
 * join-point arguments: args[0] to args[12] are cast to its thirteen String? parameters, ending
 * with ass_type, and args[13] is unboxed to the Int ass_pos.
 */
package com.hihonor.gamecenter.bu_mine.reserve

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class MyBookingRecItemClickInvoker : InvokeMethod {
    override fun invoke(`object`: Any, args: Array<Any>): Any? {
        (`object` as MyReserveReportManager).`reportMyBookingRecItemClick$$882d3772b0d5c8a2b95bb59daaf5f70a$$AndroidAOP`(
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
            Conversions.cast(args[11]),
            Conversions.cast(args[12]),
            Conversions.intValue(args[13])
        )
        // The target returns nothing, so null is always returned.
        return null
    }
}
