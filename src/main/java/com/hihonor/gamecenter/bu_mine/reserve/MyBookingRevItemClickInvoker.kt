/*
 * Calls MyReserveReportManager's `$$AndroidAOP` twin of reportMyBookingRevItemClick with thirteen
 * join-point arguments: args[0] to args[11] are cast to its twelve String? parameters, which
 * include no ass_type, and args[12] is unboxed to the Int ass_pos.
 */
package com.hihonor.gamecenter.bu_mine.reserve

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class MyBookingRevItemClickInvoker : InvokeMethod {
    override fun invoke(`object`: Any, args: Array<Any>): Any? {
        (`object` as MyReserveReportManager).`reportMyBookingRevItemClick$$a7201dc50076b534524ecbdc25c866c9$$AndroidAOP`(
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
            Conversions.intValue(args[12])
        )
        // The target returns nothing, so null is always returned.
        return null
    }
}
