/*
 * Turns a receiver and a 31-element argument array into one direct call of
 * reportExposureSingleRankingItem$$d991ad3f2c9f139794e858f044c4e2a4$$AndroidAOP on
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
class `MainAssReportManager$Invoke87afe90078a0a26266d5b2007868ab60` : InvokeMethod {
    /**
     * intValue covers elements 8, 9, 11 and 18, and element 19 is as Long?. Elements 6, 16, 17 and
     * 23 to 27 are as Int?. A cast element at 28 comes before the ReportPageParamBean at 29 and
     * the HashMap at 30. A 30-element array passes every conversion up to index 29 and then throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun invoke(me: Any?, methodParams: Array<Any?>): Any? {
        (me as com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager).`reportExposureSingleRankingItem$$d991ad3f2c9f139794e858f044c4e2a4$$AndroidAOP`(cast(
            methodParams[0]), cast(
            methodParams[1]), cast(
            methodParams[2]), cast(
            methodParams[3]), cast(
            methodParams[4]), cast(
            methodParams[5]), methodParams[6] as  Int? , cast(
            methodParams[7]), intValue(
            methodParams[8]), intValue(
            methodParams[9]), cast(
            methodParams[10]), intValue(
            methodParams[11]), cast(
            methodParams[12]), cast(
            methodParams[13]), cast(
            methodParams[14]), cast(
            methodParams[15]), methodParams[16] as  Int? , methodParams[17] as  Int? , intValue(
            methodParams[18]), methodParams[19] as  Long? , cast(
            methodParams[20]), cast(
            methodParams[21]), cast(
            methodParams[22]), methodParams[23] as  Int? , methodParams[24] as  Int? , methodParams[25] as  Int? , methodParams[26] as  Int? , methodParams[27] as  Int? , cast(
            methodParams[28]), methodParams[29] as  ReportPageParamBean? , methodParams[30] as  HashMap<String , String>? )
        // Null is returned after the call.
        return null
    }
}
