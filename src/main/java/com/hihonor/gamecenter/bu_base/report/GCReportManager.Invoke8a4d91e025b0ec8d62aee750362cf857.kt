package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke8a4d91e025b0ec8d62aee750362cf857` : InvokeMethod {
    /**
     * Six params, all through Conversions.cast; an array shorter than six throws
     * ArrayIndexOutOfBoundsException and no report is made.
     */
    override fun invoke(__this: Any, params: Array<Any?>): Any? {
        (__this as GCReportManager).`reportInactiveReminderInstalledNotificationClick$$802b7604e8be6524ba6b3a6cfda3043d$$AndroidAOP`(
            Conversions.cast(params[0]),
            Conversions.cast(params[1]),
            Conversions.cast(params[2]),
            Conversions.cast(params[3]),
            Conversions.cast(params[4]),
            Conversions.cast(params[5])
        )
        return null
    }
}
