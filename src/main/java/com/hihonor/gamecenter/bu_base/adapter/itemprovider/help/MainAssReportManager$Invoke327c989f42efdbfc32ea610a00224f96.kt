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
class `MainAssReportManager$Invoke327c989f42efdbfc32ea610a00224f96` : InvokeMethod {
    /**
     * Expects 54 slots, 0 to 53, in the target's parameter order. One missing or shifted entry
     * either throws or silently lands a value in the wrong parameter where neighbours share a
     * type. Slots 20 and 21 must be Long or null. Slots 7, 12, 15, 22, 23, 25, 42, 44 to 47 and 50
     * must be Int or null.
     */
    override fun invoke(me: Any?, methodParams: Array<Any?>): Any? {
        (me as com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager).`reportMainAssemblyClick$$8a53ee2432337722afcf8b30292acbc4$$AndroidAOP`(d(
            methodParams[0]), d(
            methodParams[1]), d(
            methodParams[2]), d(
            methodParams[3]), d(
            methodParams[4]), d(
            methodParams[5]), d(
            methodParams[6]), methodParams[7] as  Int? , d(
            methodParams[8]), intValue(
            methodParams[9]), intValue(
            methodParams[10]), d(
            methodParams[11]), methodParams[12] as  Int? , d(
            methodParams[13]), intValue(
            methodParams[14]), methodParams[15] as  Int? , d(
            methodParams[16]), d(
            methodParams[17]), d(
            methodParams[18]), d(
            methodParams[19]), methodParams[20] as  Long? , methodParams[21] as  Long? , methodParams[22] as  Int? , methodParams[23] as  Int? , d(
            methodParams[24]), methodParams[25] as  Int? , d(
            methodParams[26]), d(
            methodParams[27]), d(
            methodParams[28]), d(
            methodParams[29]), d(
            methodParams[30]), d(
            methodParams[31]), d(
            methodParams[32]), d(
            methodParams[33]), d(
            methodParams[34]), d(
            methodParams[35]), d(
            methodParams[36]), d(
            methodParams[37]), d(
            methodParams[38]), d(
            methodParams[39]), d(
            methodParams[40]), d(
            methodParams[41]), methodParams[42] as  Int? , d(
            methodParams[43]), methodParams[44] as  Int? , methodParams[45] as  Int? , methodParams[46] as  Int? , methodParams[47] as  Int? , d(
            methodParams[48]), d(
            methodParams[49]), methodParams[50] as  Int? , d(
            methodParams[51]), methodParams[52] as  ReportPageParamBean? , methodParams[53] as  HashMap<String , String>? )
        // The result is never returned; callers get null.
        return null
    }
}
