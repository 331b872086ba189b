/*
 * Turns a receiver and a 25-element argument array into one direct call of
 * reportNewGameZoneVerticalPictureVideoExposures$$b32029bd40fc4cffdb109d2f8654c48f$$AndroidAOP on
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
class `MainAssReportManager$Invoke12d8b3e65683c4436ec32c0ea10ef467` : InvokeMethod {
    /**
     * The receiver cast runs first, so a null or foreign receiver throws before any element is
     * read. Elements 6, 14 and 18 use as Int? and element 19 uses as Long?; these pass null but
     * throw ClassCastException on any other type. Elements 8, 9, 11, 16 and 17 go through
     * intValue. Element 23 must be a ReportPageParamBean or null, and element 24 must be a HashMap
     * or null.
     */
    override fun invoke(me: Any?, methodParams: Array<Any?>): Any? {
        (me as com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager).`reportNewGameZoneVerticalPictureVideoExposures$$b32029bd40fc4cffdb109d2f8654c48f$$AndroidAOP`(cast(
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
            methodParams[13]), methodParams[14] as  Int? , cast(
            methodParams[15]), intValue(
            methodParams[16]), intValue(
            methodParams[17]), methodParams[18] as  Int? , methodParams[19] as  Long? , cast(
            methodParams[20]), cast(
            methodParams[21]), cast(
            methodParams[22]), methodParams[23] as  ReportPageParamBean? , methodParams[24] as  HashMap<String , String>? )
        return null
    }
}
