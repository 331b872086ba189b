/*
 * Unpacks a five-slot AndroidAOP argument array and passes the slots, in order, to the
 * SearchReportHelper method reportResultRequest whose name ends in $$AndroidAOP.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invoke84449ea304742960cb829cfbdbbec8c4` : InvokeMethod {
    override fun invoke(thisObj: Any?, agrs: Array<Any?>): Any? {
        val target = thisObj as SearchReportHelper
        // Calls the original body that AndroidAOP kept under a generated name
        target.`reportResultRequest$$739c5b1895f11089f5d4eea1d72adbf0$$AndroidAOP`(Conversions.cast(agrs[0]),Conversions.intValue(agrs[1]),Conversions.cast(agrs[2]),agrs[3] as Int?,agrs[4] as ReportPageParamBean?)
        // Whatever the call produces is dropped, and invoke hands null back to the AndroidAOP
        // caller.
        return null
    }
}
