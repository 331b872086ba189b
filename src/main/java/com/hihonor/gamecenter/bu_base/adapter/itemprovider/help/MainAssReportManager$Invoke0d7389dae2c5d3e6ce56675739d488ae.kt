/*
 * Turns a receiver and a nine-element argument array into one direct call of
 * reportSecondTagExposureList$$cf80d7d57989c8cce812de3981177d33$$AndroidAOP on
 * MainAssReportManager, through the AndroidAOP InvokeMethod interface.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.help

import androidx.annotation.Keep
import com.flyjingfish.android_aop_annotation.Conversions.intValue
import com.flyjingfish.android_aop_annotation.Conversions.longValue
import com.flyjingfish.android_aop_annotation.Conversions.cast
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import java.util.HashMap

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
class `MainAssReportManager$Invoke0d7389dae2c5d3e6ce56675739d488ae` : InvokeMethod {
    /**
     * Element i fills parameter i. Elements 2 and 3 go through intValue and longValue, and 7 and 8
     * go through nullable casts. An eight-element array therefore throws when index 8 is read.
     */
    override fun invoke(me: Any?, methodParams: Array<Any?>): Any? {
        (me as com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager).`reportSecondTagExposureList$$cf80d7d57989c8cce812de3981177d33$$AndroidAOP`(cast(
            methodParams[0]), cast(
            methodParams[1]), intValue(
            methodParams[2]), longValue(methodParams[3]), cast(
            methodParams[4]), cast(
            methodParams[5]), cast(
            methodParams[6]), methodParams[7] as  ReportPageParamBean? , methodParams[8] as  HashMap<String , String>? )
        return null
    }
}
