/*
 * Passes args[0..10] in order to the report method on the next line of a GCReportManager target,
 * converting index 9 to int and casting the rest; returns null, so callers get no result from it.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invokec78db1962bb120860fabc5233c933660` : InvokeMethod {
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as GCReportManager).`reportSecondTagListScrollClick$$9f4e4b74bb1c47f1c51226c2d35e598e$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), Conversions.cast(args[5]), Conversions.cast(args[6]), Conversions.cast(args[7]), Conversions.cast(args[8]), Conversions.intValue(args[9]), Conversions.cast(args[10]))
        return null
    }
}
