/*
 * Unpacks fourteen slots by position into GCReportManager's reportAppDetailsVisit variant, mixing
 * Conversions calls with direct nullable casts, and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

class `GCReportManager$Invoke89a884f1299e6a65b9cef4af94aa9417` : InvokeMethod {
    /**
     * Slots 11 and 12 must be a ConcurrentHashMap and a HashMap or null; the star projections
     * check only the map class, not key or value types. Slots 9, 10 and 13 throw
     * ClassCastException on a wrong class.
     */
    override fun invoke(__this: Any, params: Array<Any?>): Any? {
        (__this as GCReportManager).`reportAppDetailsVisit$$bc263f00f798828d3e5e35a339a47cdd$$AndroidAOP`(
            Conversions.cast(params[0]),
            Conversions.intValue(params[1]),
            Conversions.intValue(params[2]),
            Conversions.cast(params[3]),
            Conversions.intValue(params[4]),
            Conversions.cast(params[5]),
            Conversions.cast(params[6]),
            Conversions.cast(params[7]),
            Conversions.cast(params[8]),
            params[9] as kotlin.Int?,
            params[10] as kotlin.Int?,
            params[11] as ConcurrentHashMap<*, *>?,
            params[12] as HashMap<*, *>?,
            params[13] as ReportPageParamBean?
        )
        return null
    }
}
