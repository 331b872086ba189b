package com.hihonor.gamecenter.bu_base.adapter.itemprovider.help

import androidx.annotation.Keep
import com.flyjingfish.android_aop_annotation.Conversions.intValue
import com.flyjingfish.android_aop_annotation.Conversions.d
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import java.util.HashMap

@Keep
class `MainAssReportManager$Invoke3f6e03c82c04266117cefa2b78875624` : InvokeMethod {
    /**
     * Reads slots 0 to 20. Slots 7, 11, 14 and 15 must be Int or null, slot 19 a
     * ReportPageParamBean or null, and slot 20 a HashMap or null. Any other type throws
     * ClassCastException.
     */
    override fun invoke(me: Any?, methodParams: Array<Any?>): Any? {
        (me as com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager).`reportMainAssemblyMoreClick$$13f93889088d3596a21a4236e4404ed8$$AndroidAOP`(d(
            methodParams[0]), d(
            methodParams[1]), d(
            methodParams[2]), d(
            methodParams[3]), d(
            methodParams[4]), d(
            methodParams[5]), d(
            methodParams[6]), methodParams[7] as  Int? , d(
            methodParams[8]), intValue(
            methodParams[9]), d(
            methodParams[10]), methodParams[11] as  Int? , d(
            methodParams[12]), intValue(
            methodParams[13]), methodParams[14] as  Int? , methodParams[15] as  Int? , d(
            methodParams[16]), d(
            methodParams[17]), d(
            methodParams[18]), methodParams[19] as  ReportPageParamBean? , methodParams[20] as  HashMap<String , String>? )
        // Callers always get null back.
        return null
    }
}
