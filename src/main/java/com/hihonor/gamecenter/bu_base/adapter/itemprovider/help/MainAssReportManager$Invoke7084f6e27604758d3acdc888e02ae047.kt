/*
 * Turns a receiver and a 19-element argument array into one direct call of
 * reportIceBreakerCardExposureList$$2e700ba4eb915f5ba13fa7f4cc773e2c$$AndroidAOP on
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
class `MainAssReportManager$Invoke7084f6e27604758d3acdc888e02ae047` : InvokeMethod {
    /**
     * Nineteen elements are read in order. Elements 5, 9, 10, 11 and 13 are as Int?, and elements
     * 6 and 7 use intValue. Element 17 is the ReportPageParamBean and element 18 the HashMap.
     */
    override fun invoke(me: Any?, methodParams: Array<Any?>): Any? {
        (me as com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager).`reportIceBreakerCardExposureList$$2e700ba4eb915f5ba13fa7f4cc773e2c$$AndroidAOP`(cast(
            methodParams[0]), cast(
            methodParams[1]), cast(
            methodParams[2]), cast(
            methodParams[3]), cast(
            methodParams[4]), methodParams[5] as  Int? , intValue(
            methodParams[6]), intValue(
            methodParams[7]), cast(
            methodParams[8]), methodParams[9] as  Int? , methodParams[10] as  Int? , methodParams[11] as  Int? , cast(
            methodParams[12]), methodParams[13] as  Int? , cast(
            methodParams[14]), cast(
            methodParams[15]), cast(
            methodParams[16]), methodParams[17] as  ReportPageParamBean? , methodParams[18] as  HashMap<String , String>? )
        // Any result is dropped, and null goes back to the caller.
        return null
    }
}
