/*
 * Turns a receiver and a 20-element argument array into one direct call of
 * reportTopicItemClick$$8e7440bfb5b4b222f744313e4dd23722$$AndroidAOP on MainAssReportManager,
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
class `MainAssReportManager$Invoke5745d8ff613dcf3a3d924dd52547a189` : InvokeMethod {
    /**
     * Twenty elements are read in order. Elements 5 and 6 go through intValue, and elements 8 and
     * 13 are as Int?. Element 18 is the ReportPageParamBean and element 19 the HashMap, while the
     * remaining slots use cast.
     */
    override fun invoke(me: Any?, methodParams: Array<Any?>): Any? {
        (me as com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager).`reportTopicItemClick$$8e7440bfb5b4b222f744313e4dd23722$$AndroidAOP`(cast(
            methodParams[0]), cast(
            methodParams[1]), cast(
            methodParams[2]), cast(
            methodParams[3]), cast(
            methodParams[4]), intValue(
            methodParams[5]), intValue(
            methodParams[6]), cast(
            methodParams[7]), methodParams[8] as  Int? , cast(
            methodParams[9]), cast(
            methodParams[10]), cast(
            methodParams[11]), cast(
            methodParams[12]), methodParams[13] as  Int? , cast(
            methodParams[14]), cast(
            methodParams[15]), cast(
            methodParams[16]), cast(
            methodParams[17]), methodParams[18] as  ReportPageParamBean? , methodParams[19] as  HashMap<String , String>? )
        // Null is returned whatever the call does.
        return null
    }
}
