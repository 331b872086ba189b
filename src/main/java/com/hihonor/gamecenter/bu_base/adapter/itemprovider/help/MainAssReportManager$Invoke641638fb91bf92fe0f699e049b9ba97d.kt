/*
 * Turns a receiver and a 12-element argument array into one direct call of
 * reportHomePageVisit$$1780ac51fddc3a06399b6446b4b8bbcb$$AndroidAOP on MainAssReportManager, then
 * returns null.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.help

import androidx.annotation.Keep
import com.flyjingfish.android_aop_annotation.Conversions.cast
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import java.util.concurrent.ConcurrentHashMap

@Keep
class `MainAssReportManager$Invoke641638fb91bf92fe0f699e049b9ba97d` : InvokeMethod {
    /**
     * Elements 6 to 10 are as Int?, and element 11 must be a ConcurrentHashMap or null. A plain
     * HashMap at index 11 throws ClassCastException, because the cast checks the concrete class.
     */
    override fun invoke(me: Any?, methodParams: Array<Any?>): Any? {
        (me as com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager).`reportHomePageVisit$$1780ac51fddc3a06399b6446b4b8bbcb$$AndroidAOP`(cast(
            methodParams[0]), cast(
            methodParams[1]), cast(
            methodParams[2]), cast(
            methodParams[3]), cast(
            methodParams[4]), cast(
            methodParams[5]), methodParams[6] as  Int? , methodParams[7] as  Int? , methodParams[8] as  Int? , methodParams[9] as  Int? , methodParams[10] as  Int? , methodParams[11] as  ConcurrentHashMap<String , String>? )
        return null
    }
}
