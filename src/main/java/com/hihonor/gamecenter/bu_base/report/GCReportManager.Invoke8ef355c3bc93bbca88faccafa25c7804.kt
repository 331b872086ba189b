/*
 * Calls GCReportManager's reportLocalNotificationClick variant with slot 0 through
 * Conversions.cast and slot 1 through Conversions.intValue.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke8ef355c3bc93bbca88faccafa25c7804` : InvokeMethod {
    /**
     * A params array shorter than two throws ArrayIndexOutOfBoundsException before the call.
     */
    override fun invoke(__this: Any, params: Array<Any?>): Any? {
        (__this as GCReportManager).`reportLocalNotificationClick$$59d49b9c1cf0c2fc47b847d282ae9dbb$$AndroidAOP`(
            Conversions.cast(params[0]),
            Conversions.intValue(params[1])
        )
        return null
    }
}
