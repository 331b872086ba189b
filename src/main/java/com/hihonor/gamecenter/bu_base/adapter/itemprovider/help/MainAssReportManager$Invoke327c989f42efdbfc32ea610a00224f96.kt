/*
 * Turns a receiver and a 54-element argument array into one direct call of
 * reportMainAssemblyClick$$8a53ee2432337722afcf8b30292acbc4$$AndroidAOP on MainAssReportManager,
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
class `MainAssReportManager$Invoke327c989f42efdbfc32ea610a00224f96` : InvokeMethod {
    /**
     * The array must hold at least 54 elements in the target's parameter order. On a shorter
     * array, reading index 53 throws ArrayIndexOutOfBoundsException after the earlier conversions
     * have already run. Elements 9, 10 and 14 go through intValue, and elements 20 and 21 are as
     * Long?. Elements 7, 12, 15, 22, 23, 25, 42 to 47 except 43, and 50 are as Int?. Element 52 is
     * the ReportPageParamBean and element 53 the HashMap, whose String type arguments are erased,
     * so only the HashMap class is checked.
     */
    override fun invoke(me: Any?, methodParams: Array<Any?>): Any? {
        (me as com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager).`reportMainAssemblyClick$$8a53ee2432337722afcf8b30292acbc4$$AndroidAOP`(cast(
            methodParams[0]), cast(
            methodParams[1]), cast(
            methodParams[2]), cast(
            methodParams[3]), cast(
            methodParams[4]), cast(
            methodParams[5]), cast(
            methodParams[6]), methodParams[7] as  Int? , cast(
            methodParams[8]), intValue(
            methodParams[9]), intValue(
            methodParams[10]), cast(
            methodParams[11]), methodParams[12] as  Int? , cast(
            methodParams[13]), intValue(
            methodParams[14]), methodParams[15] as  Int? , cast(
            methodParams[16]), cast(
            methodParams[17]), cast(
            methodParams[18]), cast(
            methodParams[19]), methodParams[20] as  Long? , methodParams[21] as  Long? , methodParams[22] as  Int? , methodParams[23] as  Int? , cast(
            methodParams[24]), methodParams[25] as  Int? , cast(
            methodParams[26]), cast(
            methodParams[27]), cast(
            methodParams[28]), cast(
            methodParams[29]), cast(
            methodParams[30]), cast(
            methodParams[31]), cast(
            methodParams[32]), cast(
            methodParams[33]), cast(
            methodParams[34]), cast(
            methodParams[35]), cast(
            methodParams[36]), cast(
            methodParams[37]), cast(
            methodParams[38]), cast(
            methodParams[39]), cast(
            methodParams[40]), cast(
            methodParams[41]), methodParams[42] as  Int? , cast(
            methodParams[43]), methodParams[44] as  Int? , methodParams[45] as  Int? , methodParams[46] as  Int? , methodParams[47] as  Int? , cast(
            methodParams[48]), cast(
            methodParams[49]), methodParams[50] as  Int? , cast(
            methodParams[51]), methodParams[52] as  ReportPageParamBean? , methodParams[53] as  HashMap<String , String>? )
        // No value from the call is passed back, and null is returned even when the call completes
        // normally.
        return null
    }
}
