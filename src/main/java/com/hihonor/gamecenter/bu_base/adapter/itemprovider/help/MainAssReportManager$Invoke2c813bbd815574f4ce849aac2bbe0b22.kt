/*
 * Turns a receiver and a 19-element argument array into one direct call of
 * reportGuessYouLikeAssemblyClick$$789fb095effdebd50a81e35cd6024288$$AndroidAOP on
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
class `MainAssReportManager$Invoke2c813bbd815574f4ce849aac2bbe0b22` : InvokeMethod {
    /**
     * Index i feeds parameter i across 19 slots. Element 4 is as Long?, elements 5, 8, 9 and 12
     * are as Int?, and only element 6 uses intValue. Elements 17 and 18 close the list as the
     * ReportPageParamBean and the HashMap.
     */
    override fun invoke(me: Any?, methodParams: Array<Any?>): Any? {
        (me as com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager).`reportGuessYouLikeAssemblyClick$$789fb095effdebd50a81e35cd6024288$$AndroidAOP`(cast(
            methodParams[0]), cast(
            methodParams[1]), cast(
            methodParams[2]), cast(
            methodParams[3]), methodParams[4] as  Long? , methodParams[5] as  Int? , intValue(
            methodParams[6]), cast(
            methodParams[7]), methodParams[8] as  Int? , methodParams[9] as  Int? , cast(
            methodParams[10]), cast(
            methodParams[11]), methodParams[12] as  Int? , cast(
            methodParams[13]), cast(
            methodParams[14]), cast(
            methodParams[15]), cast(
            methodParams[16]), methodParams[17] as  ReportPageParamBean? , methodParams[18] as  HashMap<String , String>? )
        // Whatever the call yields is discarded, and null is always returned.
        return null
    }
}
