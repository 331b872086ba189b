package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke8a4d91e025b0ec8d62aee750362cf857` : InvokeMethod {
    /**
     * Six params, all through Conversions.d; an array shorter than six throws
     * ArrayIndexOutOfBoundsException and no report is made.
     */
    override fun invoke(__this: Any, params: Array<Any?>): Any? {
        (__this as GCReportManager).`reportInactiveReminderInstalledNotificationClick$$802b7604e8be6524ba6b3a6cfda3043d$$AndroidAOP`(
            Conversions.d(params[0]),
            Conversions.d(params[1]),
            Conversions.d(params[2]),
            Conversions.d(params[3]),
            Conversions.d(params[4]),
            Conversions.d(params[5])
        )
        return null
    }
}
