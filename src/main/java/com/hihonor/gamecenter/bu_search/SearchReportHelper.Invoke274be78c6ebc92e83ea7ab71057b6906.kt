/*
 * Lets an InvokeMethod caller run the AndroidAOP-suffixed reportResultVerticalMaybeLikeExposure on
 * a SearchReportHelper from an eight-entry argument array.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invoke274be78c6ebc92e83ea7ab71057b6906`: InvokeMethod{
    /**
     * The array layout matches the result list exposure adapter: a nullable HashMap first, then
     * six converted values, then the bean at index 7.
     */
    override fun invoke(p: Any, args: Array<Any?>): Any? {
        (p as SearchReportHelper).`reportResultVerticalMaybeLikeExposure$$7e0451781964dd34dd2b9739018312e6$$AndroidAOP`(
            args[0] as HashMap<*, *>?,
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
            Conversions.cast(args[5]),
            Conversions.cast(args[6]),
            args[7] as ReportPageParamBean?
        )
        return null
    }

}
