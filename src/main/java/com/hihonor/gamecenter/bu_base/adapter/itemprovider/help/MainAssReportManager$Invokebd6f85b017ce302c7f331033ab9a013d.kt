package com.hihonor.gamecenter.bu_base.adapter.itemprovider.help

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

import java.util.HashMap

/**
 * Calls assemblyMorePageClick$$cbfba7cb38ce60b6a21ad9ad85646836$$AndroidAOP on a
 * MainAssReportManager. It unpacks args by index, so the index order must match that method's 35
 * parameters exactly.
 */
class `MainAssReportManager$Invokebd6f85b017ce302c7f331033ab9a013d` : InvokeMethod {
    /**
     * obj must be a MainAssReportManager, or the cast throws. An element of the wrong type throws
     * at its own cast, while null passes for nullable parameters. The map cast is unchecked, so
     * its key and value types are not verified here.
     */
    override fun invoke(obj: Any?, args: Array<Any?>): Any? {
        (obj as com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager).`assemblyMorePageClick$$cbfba7cb38ce60b6a21ad9ad85646836$$AndroidAOP`(Conversions.d(args[0]), Conversions.d(args[1]), Conversions.d(args[2]), Conversions.d(args[3]), Conversions.d(args[4]), args[5] as Int?, Conversions.d(args[6]), Conversions.intValue(args[7]), Conversions.intValue(args[8]), Conversions.d(args[9]), args[10] as Int?, Conversions.d(args[11]), Conversions.d(args[12]), Conversions.d(args[13]), Conversions.d(args[14]), args[15] as Int?, Conversions.d(args[16]), Conversions.d(args[17]), args[18] as Long?, args[19] as Long?, args[20] as Int?, args[21] as Int?, Conversions.d(args[22]), Conversions.d(args[23]), args[24] as Int?, Conversions.d(args[25]), Conversions.d(args[26]), Conversions.d(args[27]), Conversions.d(args[28]), Conversions.d(args[29]), Conversions.d(args[30]), Conversions.d(args[31]), Conversions.d(args[32]), args[33] as ReportPageParamBean?, args[34] as HashMap<String, String>?)
        // Always null; any result of the target is not passed back.
        return null
    }

}
