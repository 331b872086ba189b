/*
 * Turns a receiver and a 44-element argument array into one direct call of
 * reportExposureSingle$$510d1c9478d6ab938077be84f80c0cda$$AndroidAOP on MainAssReportManager,
 * through the AndroidAOP InvokeMethod interface.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.help

import androidx.annotation.Keep
import com.flyjingfish.android_aop_annotation.Conversions.intValue
import com.flyjingfish.android_aop_annotation.Conversions.cast
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import java.util.HashMap

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
class `MainAssReportManager$Invoke525db3b283fad8521c2351f8d7a39c5a` : InvokeMethod {
    /**
     * The receiver is cast first, then each index is read in order. intValue handles elements 8,
     * 9, 11, 16 and 17, and as Int? handles 6, 14, 18, 19 and 32. Element 39 is the
     * ReportPageParamBean, three cast elements follow at 40 to 42, and the HashMap closes the list
     * at 43. A 43-element array fails only when index 43 is read, after all earlier conversions.
     */
    override fun invoke(me: Any?, methodParams: Array<Any?>): Any? {
        (me as com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager).`reportExposureSingle$$510d1c9478d6ab938077be84f80c0cda$$AndroidAOP`(cast(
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
            methodParams[17]), methodParams[18] as  Int? , methodParams[19] as  Int? , cast(
            methodParams[20]), cast(
            methodParams[21]), cast(
            methodParams[22]), cast(
            methodParams[23]), cast(
            methodParams[24]), cast(
            methodParams[25]), cast(
            methodParams[26]), cast(
            methodParams[27]), cast(
            methodParams[28]), cast(
            methodParams[29]), cast(
            methodParams[30]), cast(
            methodParams[31]), methodParams[32] as  Int? , cast(
            methodParams[33]), cast(
            methodParams[34]), cast(
            methodParams[35]), cast(
            methodParams[36]), cast(
            methodParams[37]), cast(
            methodParams[38]), methodParams[39] as  ReportPageParamBean? , cast(
            methodParams[40]), cast(
            methodParams[41]), cast(
            methodParams[42]), methodParams[43] as  HashMap<String , String>? )
        // The call's outcome is not returned, and invoke yields null.
        return null
    }
}
