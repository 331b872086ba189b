/*
 * Turns a receiver and an 18-element argument array into one direct call of
 * reportExposureAssMore$$d07ec90b3783441beb194d6e841dcb86$$AndroidAOP on MainAssReportManager,
 * through the AndroidAOP InvokeMethod interface.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.help

import androidx.annotation.Keep
import com.flyjingfish.android_aop_annotation.Conversions.intValue
import com.flyjingfish.android_aop_annotation.Conversions.cast
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import java.util.HashMap

@Keep
class `MainAssReportManager$Invoke4cb9f013a6e15a68f038b9716f3aa596` : InvokeMethod {
    /**
     * Eighteen elements are read in order. Element 4 is as Int?, elements 6 and 8 use intValue,
     * and element 15 is the ReportPageParamBean. Elements 16 and 17 are two separate
     * HashMap<String, String>? arguments, so swapping them would still pass both casts and hand
     * each map to the other parameter.
     */
    override fun invoke(me: Any?, methodParams: Array<Any?>): Any? {
        (me as com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager).`reportExposureAssMore$$d07ec90b3783441beb194d6e841dcb86$$AndroidAOP`(cast(
            methodParams[0]), cast(
            methodParams[1]), cast(
            methodParams[2]), cast(
            methodParams[3]), methodParams[4] as  Int? , cast(
            methodParams[5]), intValue(
            methodParams[6]), cast(
            methodParams[7]), intValue(
            methodParams[8]), cast(
            methodParams[9]), cast(
            methodParams[10]), cast(
            methodParams[11]), cast(
            methodParams[12]), cast(
            methodParams[13]), cast(
            methodParams[14]), methodParams[15] as  ReportPageParamBean? , methodParams[16] as  HashMap<String , String>? , methodParams[17] as  HashMap<String , String>? )
        return null
    }
}
