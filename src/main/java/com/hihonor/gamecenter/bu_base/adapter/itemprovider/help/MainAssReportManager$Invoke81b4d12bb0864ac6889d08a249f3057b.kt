/*
 * Turns a receiver and a 17-element argument array into one direct call of
 * reportIceBreakerCardItemClick$$22458e1af8d75d5f5a1795e035b63708$$AndroidAOP on
 * MainAssReportManager, then returns null.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.help

import androidx.annotation.Keep
import com.flyjingfish.android_aop_annotation.Conversions.intValue
import com.flyjingfish.android_aop_annotation.Conversions.cast
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

@Keep
class `MainAssReportManager$Invoke81b4d12bb0864ac6889d08a249f3057b` : InvokeMethod {
    /**
     * The seventeen elements are converted exactly like the first seventeen of the
     * reportIceBreakerCardExposureList call. Elements 5, 9, 10, 11 and 13 are as Int?, and
     * elements 6 and 7 use intValue, with no ReportPageParamBean or map after them.
     */
    override fun invoke(me: Any?, methodParams: Array<Any?>): Any? {
        (me as com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager).`reportIceBreakerCardItemClick$$22458e1af8d75d5f5a1795e035b63708$$AndroidAOP`(cast(
            methodParams[0]), cast(
            methodParams[1]), cast(
            methodParams[2]), cast(
            methodParams[3]), cast(
            methodParams[4]), methodParams[5] as  Int? , intValue(
            methodParams[6]), intValue(
            methodParams[7]), cast(
            methodParams[8]), methodParams[9] as  Int? , methodParams[10] as  Int? , methodParams[11] as  Int? , cast(
            methodParams[12]), methodParams[13] as  Int? , cast(
            methodParams[14]), cast(
            methodParams[15]), cast(
            methodParams[16]))
        return null
    }
}
