/*
 * Turns a receiver and a 26-element argument array into one direct call of
 * reportTopicSingleExposure$$af1b09f8bad3c76ad16a09d60bad6bf1$$AndroidAOP on MainAssReportManager,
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
class `MainAssReportManager$Invoke415036f429658f6ec4515fb9bce3c9d8` : InvokeMethod {
    /**
     * The ReportPageParamBean sits at index 23, and a cast element at 24 comes before the HashMap
     * at 25, so the map is not directly after the bean. Elements 8, 12 and 19 are converted by
     * intValue, and elements 14, 17 and 18 are as Int?, which passes null but rejects other types
     * with ClassCastException.
     */
    override fun invoke(me: Any?, methodParams: Array<Any?>): Any? {
        (me as com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager).`reportTopicSingleExposure$$af1b09f8bad3c76ad16a09d60bad6bf1$$AndroidAOP`(cast(
            methodParams[0]), cast(
            methodParams[1]), cast(
            methodParams[2]), cast(
            methodParams[3]), cast(
            methodParams[4]), cast(
            methodParams[5]), cast(
            methodParams[6]), cast(
            methodParams[7]), intValue(
            methodParams[8]), cast(
            methodParams[9]), cast(
            methodParams[10]), cast(
            methodParams[11]), intValue(
            methodParams[12]), cast(
            methodParams[13]), methodParams[14] as  Int? , cast(
            methodParams[15]), cast(
            methodParams[16]), methodParams[17] as  Int? , methodParams[18] as  Int? , intValue(
            methodParams[19]), cast(
            methodParams[20]), cast(
            methodParams[21]), cast(
            methodParams[22]), methodParams[23] as  ReportPageParamBean? , cast(
            methodParams[24]), methodParams[25] as  HashMap<String , String>? )
        // The call's result, if any, is dropped and null is returned.
        return null
    }
}
