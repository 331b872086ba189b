/*
 * Turns a receiver and a 15-element argument array, with no ReportPageParamBean among them, into
 * one direct call of reportCircleDetailDownloadClick$$cfca01b282c2aeb4208da94f0ba7cc6b$$AndroidAOP
 * on MainAssReportManager.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.help

import androidx.annotation.Keep
import com.flyjingfish.android_aop_annotation.Conversions.cast
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import java.util.HashMap

@Keep
class `MainAssReportManager$Invoke527891d8aa6ff57256d0e36f1de10c55` : InvokeMethod {
    /**
     * Nullable casts cover elements 5, 8, 10 and 12 as Int? and elements 9 and 11 as Long?. No
     * element uses intValue, and element 14 is the HashMap.
     */
    override fun invoke(me: Any?, methodParams: Array<Any?>): Any? {
        (me as com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager).`reportCircleDetailDownloadClick$$cfca01b282c2aeb4208da94f0ba7cc6b$$AndroidAOP`(cast(
            methodParams[0]), cast(
            methodParams[1]), cast(
            methodParams[2]), cast(
            methodParams[3]), cast(
            methodParams[4]), methodParams[5] as  Int? , cast(
            methodParams[6]), cast(
            methodParams[7]), methodParams[8] as  Int? , methodParams[9] as  Long? , methodParams[10] as  Int? , methodParams[11] as  Long? , methodParams[12] as  Int? , cast(
            methodParams[13]), methodParams[14] as  HashMap<String , String>? )
        return null
    }
}
