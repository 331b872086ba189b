package com.hihonor.gamecenter.bu_base.adapter.itemprovider.help

import androidx.annotation.Keep
import com.flyjingfish.android_aop_annotation.Conversions.intValue
import com.flyjingfish.android_aop_annotation.Conversions.d
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import java.util.HashMap

@Keep
class `MainAssReportManager$Invoke415036f429658f6ec4515fb9bce3c9d8` : InvokeMethod {
    /**
     * Unlike most of these invokers, the ReportPageParamBean sits at slot 23 with one more
     * converted slot after it, and the HashMap is last at slot 25. Slots 14, 17 and 18 must be Int
     * or null.
     */
    override fun invoke(me: Any?, methodParams: Array<Any?>): Any? {
        (me as com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager).`reportTopicSingleExposure$$af1b09f8bad3c76ad16a09d60bad6bf1$$AndroidAOP`(d(
            methodParams[0]), d(
            methodParams[1]), d(
            methodParams[2]), d(
            methodParams[3]), d(
            methodParams[4]), d(
            methodParams[5]), d(
            methodParams[6]), d(
            methodParams[7]), intValue(
            methodParams[8]), d(
            methodParams[9]), d(
            methodParams[10]), d(
            methodParams[11]), intValue(
            methodParams[12]), d(
            methodParams[13]), methodParams[14] as  Int? , d(
            methodParams[15]), d(
            methodParams[16]), methodParams[17] as  Int? , methodParams[18] as  Int? , intValue(
            methodParams[19]), d(
            methodParams[20]), d(
            methodParams[21]), d(
            methodParams[22]), methodParams[23] as  ReportPageParamBean? , d(
            methodParams[24]), methodParams[25] as  HashMap<String , String>? )
        // Always returns null.
        return null
    }
}
