/*
 * Passes ten AndroidAOP argument slots, in parameter order, to the SearchReportHelper method
 * reportResultWordClick whose name ends in $$AndroidAOP.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invokefc23cd53a68852161f505ff86b2f3b32` : InvokeMethod {
    /**
     * Integer slots are read in two ways: slots 0 and 4 are cast to nullable Int, while slots 2
     * and 6 go through Conversions.intValue. Slots 1, 3, 5, 7 and 8 use Conversions.cast, and slot
     * 9 is the ReportPageParamBean.
     */
    override fun invoke(thisObj: Any?, agrs: Array<Any?>): Any? {
        val target = thisObj as SearchReportHelper
        // Calls the original body that AndroidAOP kept under a generated name
        target.`reportResultWordClick$$a0cbb3dac2a8ba45f6c5f15b2e7ba30e$$AndroidAOP`(agrs[0] as Int?,Conversions.cast(agrs[1]),Conversions.intValue(agrs[2]),Conversions.cast(agrs[3]),
        agrs[4] as Int?,Conversions.cast(agrs[5]),Conversions.intValue(agrs[6]),Conversions.cast(agrs[7]),Conversions.cast(agrs[8]),agrs[9] as ReportPageParamBean?)
        return null
    }
}
