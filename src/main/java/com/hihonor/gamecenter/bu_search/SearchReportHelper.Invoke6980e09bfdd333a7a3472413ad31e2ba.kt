/*
 * Lets an InvokeMethod caller run the AndroidAOP-suffixed reportSearchRecmmoendStayTime on a
 * SearchReportHelper from a six-entry argument array.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invoke6980e09bfdd333a7a3472413ad31e2ba`: InvokeMethod{
    /**
     * This uses the same layout as the associate stay time adapter: a nullable Long at index 0,
     * four converted values, then the bean at index 5.
     */
    override fun invoke(p: Any, args: Array<Any?>): Any? {
        (p as SearchReportHelper).`reportSearchRecmmoendStayTime$$db445d3e540f0f836ab467901350f19e$$AndroidAOP`(
            args[0] as Long?,
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
            args[5] as ReportPageParamBean?
        )
        return null
    }

}
