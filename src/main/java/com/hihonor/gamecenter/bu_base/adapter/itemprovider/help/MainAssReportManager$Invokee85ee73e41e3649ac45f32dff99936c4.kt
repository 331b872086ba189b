package com.hihonor.gamecenter.bu_base.adapter.itemprovider.help

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

import java.util.HashMap

/**
 * Calls reportExposureList$$06ae9535dc110797ffdc34601afe1d99$$AndroidAOP on a
 * MainAssReportManager. It unpacks 30 args by index, so the order must match the target's
 * parameters.
 */
class `MainAssReportManager$Invokee85ee73e41e3649ac45f32dff99936c4` : InvokeMethod {
    /**
     * A wrong obj type, or a wrong element type at an "as" cast, throws. Null passes for nullable
     * parameters, and the map cast is unchecked.
     */
    override fun invoke(obj: Any?, args: Array<Any?>): Any? {
        (obj as com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager).`reportExposureList$$06ae9535dc110797ffdc34601afe1d99$$AndroidAOP`(Conversions.d(args[0]), Conversions.d(args[1]), Conversions.d(args[2]), Conversions.d(args[3]), Conversions.d(args[4]), Conversions.d(args[5]), Conversions.d(args[6]), args[7] as Int?, Conversions.d(args[8]), Conversions.intValue(args[9]), Conversions.d(args[10]), Conversions.d(args[11]), Conversions.intValue(args[12]), Conversions.d(args[13]), Conversions.d(args[14]), Conversions.d(args[15]), Conversions.d(args[16]), Conversions.d(args[17]), Conversions.d(args[18]), args[19] as Int?, Conversions.d(args[20]), args[21] as Int?, Conversions.d(args[22]), Conversions.d(args[23]), Conversions.d(args[24]), Conversions.d(args[25]), args[26] as ReportPageParamBean?, Conversions.d(args[27]), Conversions.d(args[28]), args[29] as HashMap<String, String>?)
        return null
    }

}
