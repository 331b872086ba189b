/*
 * Passes args[0..12] in order to the report method on the next line of a GCReportManager target,
 * converting indexes 5, 6, 7, 10 and 11 to int and 8 and 9 to long, and casting the rest; returns
 * null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke1e5daa4daae33d0187c54570e1619fb0` : InvokeMethod {
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as GCReportManager).`reportReserveNodeExposure$$c4fe2bd0df170b48a66e59dc39115be7$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), Conversions.intValue(args[5]), Conversions.intValue(args[6]), Conversions.intValue(args[7]), Conversions.longValue(args[8]), Conversions.longValue(args[9]), Conversions.intValue(args[10]), Conversions.intValue(args[11]), Conversions.cast(args[12]))
        return null
    }
}
