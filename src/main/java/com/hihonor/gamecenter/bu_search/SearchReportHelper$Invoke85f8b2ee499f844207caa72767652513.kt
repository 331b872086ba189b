/*
 * Forwards eight AndroidAOP argument slots to the SearchReportHelper method
 * reportResultTransverseExposure whose name ends in $$AndroidAOP. Each slot's type is restored by
 * its position.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import java.util.HashMap

class `SearchReportHelper$Invoke85f8b2ee499f844207caa72767652513` : InvokeMethod {
    /**
     * In this call, slot 0 is cast to HashMap<*,*>?. Generic types are erased at runtime, so only
     * the map class is checked, not its key and value types.
     */
    override fun invoke(thisObj: Any?, agrs: Array<Any?>): Any? {
        val target = thisObj as SearchReportHelper
        // Calls the original body that AndroidAOP kept under a generated name
        target.`reportResultTransverseExposure$$7e0451781964dd34dd2b9739018312e6$$AndroidAOP`(agrs[0] as HashMap<*,*>?,Conversions.cast(agrs[1]),Conversions.cast(agrs[2]),
        Conversions.cast(agrs[3]),Conversions.cast(agrs[4]),Conversions.cast(agrs[5]),Conversions.cast(agrs[6]),agrs[7] as ReportPageParamBean?)
        return null
    }
}
