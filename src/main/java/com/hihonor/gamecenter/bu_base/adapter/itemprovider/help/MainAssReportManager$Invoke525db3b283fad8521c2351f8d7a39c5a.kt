package com.hihonor.gamecenter.bu_base.adapter.itemprovider.help

import androidx.annotation.Keep
import com.flyjingfish.android_aop_annotation.Conversions.intValue
import com.flyjingfish.android_aop_annotation.Conversions.d
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import java.util.HashMap

/**
 * Kept so a shrinker neither removes nor renames this class.
 */
@Keep
class `MainAssReportManager$Invoke525db3b283fad8521c2351f8d7a39c5a` : InvokeMethod {
    /**
     * Expects 44 slots, 0 to 43. The ReportPageParamBean is at slot 39, followed by three
     * converted slots before the HashMap at 43, so inserting a parameter ahead of them shifts
     * every later index. Slots 6, 14, 18, 19 and 32 must be Int or null.
     */
    override fun invoke(me: Any?, methodParams: Array<Any?>): Any? {
        (me as com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager).`reportExposureSingle$$510d1c9478d6ab938077be84f80c0cda$$AndroidAOP`(d(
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
            methodParams[17]), methodParams[18] as  Int? , methodParams[19] as  Int? , d(
            methodParams[20]), d(
            methodParams[21]), d(
            methodParams[22]), d(
            methodParams[23]), d(
            methodParams[24]), d(
            methodParams[25]), d(
            methodParams[26]), d(
            methodParams[27]), d(
            methodParams[28]), d(
            methodParams[29]), d(
            methodParams[30]), d(
            methodParams[31]), methodParams[32] as  Int? , d(
            methodParams[33]), d(
            methodParams[34]), d(
            methodParams[35]), d(
            methodParams[36]), d(
            methodParams[37]), d(
            methodParams[38]), methodParams[39] as  ReportPageParamBean? , d(
            methodParams[40]), d(
            methodParams[41]), d(
            methodParams[42]), methodParams[43] as  HashMap<String , String>? )
        // Callers get null back.
        return null
    }
}
