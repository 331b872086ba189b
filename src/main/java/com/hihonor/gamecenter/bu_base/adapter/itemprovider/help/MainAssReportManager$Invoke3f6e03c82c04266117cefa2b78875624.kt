/*
 * Turns a receiver and a 21-element argument array into one direct call of
 * reportMainAssemblyMoreClick$$13f93889088d3596a21a4236e4404ed8$$AndroidAOP on
 * MainAssReportManager, through the AndroidAOP InvokeMethod interface.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.help

import androidx.annotation.Keep
import com.flyjingfish.android_aop_annotation.Conversions.intValue
import com.flyjingfish.android_aop_annotation.Conversions.cast
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import java.util.HashMap

@Keep
class `MainAssReportManager$Invoke3f6e03c82c04266117cefa2b78875624` : InvokeMethod {
    /**
     * Twenty-one elements map in order. Elements 9 and 13 go through intValue, and elements 7, 11,
     * 14 and 15 are as Int?, which lets null through. Elements 19 and 20 carry the
     * ReportPageParamBean and the HashMap, and every other slot uses cast.
     */
    override fun invoke(me: Any?, methodParams: Array<Any?>): Any? {
        (me as com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager).`reportMainAssemblyMoreClick$$13f93889088d3596a21a4236e4404ed8$$AndroidAOP`(cast(
            methodParams[0]), cast(
            methodParams[1]), cast(
            methodParams[2]), cast(
            methodParams[3]), cast(
            methodParams[4]), cast(
            methodParams[5]), cast(
            methodParams[6]), methodParams[7] as  Int? , cast(
            methodParams[8]), intValue(
            methodParams[9]), cast(
            methodParams[10]), methodParams[11] as  Int? , cast(
            methodParams[12]), intValue(
            methodParams[13]), methodParams[14] as  Int? , methodParams[15] as  Int? , cast(
            methodParams[16]), cast(
            methodParams[17]), cast(
            methodParams[18]), methodParams[19] as  ReportPageParamBean? , methodParams[20] as  HashMap<String , String>? )
        // The caller always receives null here.
        return null
    }
}
