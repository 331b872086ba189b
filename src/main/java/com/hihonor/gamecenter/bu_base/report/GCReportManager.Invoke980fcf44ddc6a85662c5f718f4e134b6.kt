/*
 * Unpacks seventeen slots by position into GCReportManager's reportWebPageExit variant and returns
 * null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke980fcf44ddc6a85662c5f718f4e134b6` : InvokeMethod {
    /**
     * Slots 9 and 10 go through Conversions.longValue, while slot 11 is cast to Long? and slots 8
     * and 12 to Int?, where a wrong class throws ClassCastException; intValue handles slots 5, 7,
     * 13 and 15, so keep this mapping in step with the target's parameter order.
     */
    override fun invoke(__this: Any, params: Array<Any?>): Any? {
        (__this as GCReportManager).`reportWebPageExit$$9df17bc1f1f4d5d26b2e42e6c2ed3fba$$AndroidAOP`(
            Conversions.cast(params[0]),
            Conversions.cast(params[1]),
            Conversions.cast(params[2]),
            Conversions.cast(params[3]),
            Conversions.cast(params[4]),
            Conversions.intValue(params[5]),
            Conversions.cast(params[6]),
            Conversions.intValue(params[7]),
            params[8] as kotlin.Int?,
            Conversions.longValue(params[9]),
            Conversions.longValue(params[10]),
            params[11] as kotlin.Long?,
            params[12] as kotlin.Int?,
            Conversions.intValue(params[13]),
            Conversions.cast(params[14]),
            Conversions.intValue(params[15]),
            Conversions.cast(params[16])
        )
        return null
    }
}
