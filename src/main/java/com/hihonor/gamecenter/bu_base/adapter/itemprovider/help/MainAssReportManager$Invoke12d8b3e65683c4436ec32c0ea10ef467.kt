package com.hihonor.gamecenter.bu_base.adapter.itemprovider.help

import androidx.annotation.Keep
import com.flyjingfish.android_aop_annotation.Conversions.intValue
import com.flyjingfish.android_aop_annotation.Conversions.d
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import java.util.HashMap

@Keep
class `MainAssReportManager$Invoke12d8b3e65683c4436ec32c0ea10ef467` : InvokeMethod {
    /**
     * Needs at least 25 slots, 0 to 24, or indexing throws. Slots 6, 14 and 18 must hold a boxed
     * Int or null, and slot 19 a Long or null. A cast never converts between them.
     */
    override fun invoke(me: Any?, methodParams: Array<Any?>): Any? {
        (me as com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager).`reportNewGameZoneVerticalPictureVideoExposures$$b32029bd40fc4cffdb109d2f8654c48f$$AndroidAOP`(d(
            methodParams[0]), d(
            methodParams[1]), d(
            methodParams[2]), d(
            methodParams[3]), d(
            methodParams[4]), d(
            methodParams[5]), methodParams[6] as  Int? , d(
            methodParams[7]), intValue(
            methodParams[8]), intValue(
            methodParams[9]), d(
            methodParams[10]), intValue(
            methodParams[11]), d(
            methodParams[12]), d(
            methodParams[13]), methodParams[14] as  Int? , d(
            methodParams[15]), intValue(
            methodParams[16]), intValue(
            methodParams[17]), methodParams[18] as  Int? , methodParams[19] as  Long? , d(
            methodParams[20]), d(
            methodParams[21]), d(
            methodParams[22]), methodParams[23] as  ReportPageParamBean? , methodParams[24] as  HashMap<String , String>? )
        // Nothing from the call is passed back, so callers always get null.
        return null
    }
}
