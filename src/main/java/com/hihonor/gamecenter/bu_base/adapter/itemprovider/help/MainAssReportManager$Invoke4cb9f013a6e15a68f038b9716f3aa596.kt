package com.hihonor.gamecenter.bu_base.adapter.itemprovider.help

import androidx.annotation.Keep
import com.flyjingfish.android_aop_annotation.Conversions.intValue
import com.flyjingfish.android_aop_annotation.Conversions.d
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import java.util.HashMap

@Keep
class `MainAssReportManager$Invoke4cb9f013a6e15a68f038b9716f3aa596` : InvokeMethod {
    /**
     * Slots 16 and 17 are both HashMap casts. Only the map class is checked at runtime, not its
     * key or value types, so swapping them goes unnoticed here. Slot 4 must be Int or null.
     */
    override fun invoke(me: Any?, methodParams: Array<Any?>): Any? {
        (me as com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager).`reportExposureAssMore$$d07ec90b3783441beb194d6e841dcb86$$AndroidAOP`(d(
            methodParams[0]), d(
            methodParams[1]), d(
            methodParams[2]), d(
            methodParams[3]), methodParams[4] as  Int? , d(
            methodParams[5]), intValue(
            methodParams[6]), d(
            methodParams[7]), intValue(
            methodParams[8]), d(
            methodParams[9]), d(
            methodParams[10]), d(
            methodParams[11]), d(
            methodParams[12]), d(
            methodParams[13]), d(
            methodParams[14]), methodParams[15] as  ReportPageParamBean? , methodParams[16] as  HashMap<String , String>? , methodParams[17] as  HashMap<String , String>? )
        // Callers always get null.
        return null
    }
}
