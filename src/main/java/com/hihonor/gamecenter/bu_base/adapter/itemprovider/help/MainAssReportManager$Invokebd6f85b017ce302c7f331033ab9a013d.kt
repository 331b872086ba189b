/*
 * Lets a caller that holds only an InvokeMethod reference run MainAssReportManager's
 * assemblyMorePageClick method with the $$AndroidAOP suffix. It takes a receiver and a positional
 * argument array, and it always returns null.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.help

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

import java.util.HashMap

class `MainAssReportManager$Invokebd6f85b017ce302c7f331033ab9a013d` : InvokeMethod {
    /**
     * Element i of args becomes parameter i, so args needs at least 35 entries in the target's
     * parameter order. The call throws if obj is null or is not a MainAssReportManager. Indices 7
     * and 8 go through Conversions.intValue, and the nullable numeric slots use direct as Int? or
     * as Long? casts.
     */
    override fun invoke(obj: Any?, args: Array<Any?>): Any? {
        (obj as com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager).`assemblyMorePageClick$$cbfba7cb38ce60b6a21ad9ad85646836$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), args[5] as Int?, Conversions.cast(args[6]), Conversions.intValue(args[7]), Conversions.intValue(args[8]), Conversions.cast(args[9]), args[10] as Int?, Conversions.cast(args[11]), Conversions.cast(args[12]), Conversions.cast(args[13]), Conversions.cast(args[14]), args[15] as Int?, Conversions.cast(args[16]), Conversions.cast(args[17]), args[18] as Long?, args[19] as Long?, args[20] as Int?, args[21] as Int?, Conversions.cast(args[22]), Conversions.cast(args[23]), args[24] as Int?, Conversions.cast(args[25]), Conversions.cast(args[26]), Conversions.cast(args[27]), Conversions.cast(args[28]), Conversions.cast(args[29]), Conversions.cast(args[30]), Conversions.cast(args[31]), Conversions.cast(args[32]), args[33] as ReportPageParamBean?, args[34] as HashMap<String, String>?)
        // Null is returned whatever the target does.
        return null
    }

}
