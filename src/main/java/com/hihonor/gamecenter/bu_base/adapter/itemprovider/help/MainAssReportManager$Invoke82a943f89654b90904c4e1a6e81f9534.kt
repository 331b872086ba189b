/*
 * Turns a receiver and a 16-element argument array into one direct call of
 * reportTopicExposureList$$42dacdd45637658c633f311f97916bda$$AndroidAOP on MainAssReportManager,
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
class `MainAssReportManager$Invoke82a943f89654b90904c4e1a6e81f9534` : InvokeMethod {
    /**
     * Elements 7 and 12 use intValue, and element 13 is the ReportPageParamBean. Elements 14 and
     * 15 are two HashMap<String, String>? arguments told apart only by position. For both maps,
     * only the HashMap class is checked at runtime, not the key and value types.
     */
    override fun invoke(me: Any?, methodParams: Array<Any?>): Any? {
        (me as com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager).`reportTopicExposureList$$42dacdd45637658c633f311f97916bda$$AndroidAOP`(cast(
            methodParams[0]), cast(
            methodParams[1]), cast(
            methodParams[2]), cast(
            methodParams[3]), cast(
            methodParams[4]), cast(
            methodParams[5]), cast(
            methodParams[6]), intValue(
            methodParams[7]), cast(
            methodParams[8]), cast(
            methodParams[9]), cast(
            methodParams[10]), cast(
            methodParams[11]), intValue(
            methodParams[12]), methodParams[13] as  ReportPageParamBean? , methodParams[14] as  HashMap<String , String>? , methodParams[15] as  HashMap<String , String>? )
        return null
    }
}
