/*
 * Forwards an InvokeMethod call to MainAssReportManager's reportExposureList method with the
 * $$AndroidAOP suffix. It unpacks 30 positional arguments from args and discards the target's
 * result.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.help

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

import java.util.HashMap

class `MainAssReportManager$Invokee85ee73e41e3649ac45f32dff99936c4` : InvokeMethod {
    /**
     * args needs at least 30 entries in parameter order. Indices 9 and 12 go through
     * Conversions.intValue. Index 26 must be a ReportPageParamBean or null, and index 29 must be a
     * HashMap or null. Only the HashMap class is checked at runtime, not its String key and value
     * types.
     */
    override fun invoke(obj: Any?, args: Array<Any?>): Any? {
        (obj as com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager).`reportExposureList$$06ae9535dc110797ffdc34601afe1d99$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), Conversions.cast(args[5]), Conversions.cast(args[6]), args[7] as Int?, Conversions.cast(args[8]), Conversions.intValue(args[9]), Conversions.cast(args[10]), Conversions.cast(args[11]), Conversions.intValue(args[12]), Conversions.cast(args[13]), Conversions.cast(args[14]), Conversions.cast(args[15]), Conversions.cast(args[16]), Conversions.cast(args[17]), Conversions.cast(args[18]), args[19] as Int?, Conversions.cast(args[20]), args[21] as Int?, Conversions.cast(args[22]), Conversions.cast(args[23]), Conversions.cast(args[24]), Conversions.cast(args[25]), args[26] as ReportPageParamBean?, Conversions.cast(args[27]), Conversions.cast(args[28]), args[29] as HashMap<String, String>?)
        // Callers always get null back.
        return null
    }

}
