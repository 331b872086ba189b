/*
 * Calls the report method on the next line on a GCReportManager target, with args[0] converted to
 * an int, and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke0350d6efa31ef33c5e0864d9894c030a` : InvokeMethod {
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as GCReportManager).`reportReadCalendarPermissionClick$$0972dc59e89c9874da7108a1064f5331$$AndroidAOP`(Conversions.intValue(args[0]))
        return null
    }
}
