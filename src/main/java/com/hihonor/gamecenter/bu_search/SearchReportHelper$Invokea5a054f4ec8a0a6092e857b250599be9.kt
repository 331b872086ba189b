/*
 * Maps nine AndroidAOP argument slots, in parameter order, onto the SearchReportHelper method
 * reportResultWordExposure whose name ends in $$AndroidAOP.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invokea5a054f4ec8a0a6092e857b250599be9` : InvokeMethod {
    /**
     * Slot 2 goes through Conversions.intValue, while slot 3 is cast to Int? and may be null.
     * Swapping the values in those two slots would break the casts.
     */
    override fun invoke(thisObj: Any?, agrs: Array<Any?>): Any? {
        val target = thisObj as SearchReportHelper
        // Calls the original body that AndroidAOP kept under a generated name
        target.`reportResultWordExposure$$a452c8d0cadcbda5b23732ca76a6534c$$AndroidAOP`(Conversions.cast(agrs[0]),Conversions.cast(agrs[1]),Conversions.intValue(agrs[2]),agrs[3] as Int?,
        Conversions.cast(agrs[4]),Conversions.cast(agrs[5]),Conversions.cast(agrs[6]),Conversions.cast(agrs[7]),agrs[8] as ReportPageParamBean?)
        return null
    }
}
