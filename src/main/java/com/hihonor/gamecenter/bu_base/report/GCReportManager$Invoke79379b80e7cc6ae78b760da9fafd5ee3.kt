package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `GCReportManager$Invoke79379b80e7cc6ae78b760da9fafd5ee3` : InvokeMethod{
   /**
    * Sixteen arguments. Indexes 7 and 14 are Int, 13 is Long and 15 is ReportPageParamBean, each
    * nullable. Indexes 8 to 10 go through Conversions.intValue and the rest through Conversions.cast.
    */
   override fun invoke(target: Any?, args: Array<Any?>): Any? {
       (target as GCReportManager).`reportAppDetailDownloadBtnExposure$$4637eecfe7a793951b6e9350aa5d7ec8$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]),
           Conversions.cast(args[4]), Conversions.cast(args[5]), Conversions.cast(args[6]), args[7] as Int?, Conversions.intValue(args[8]), Conversions.intValue(args[9]),
           Conversions.intValue(args[10]), Conversions.cast(args[11]), Conversions.cast(args[12]), args[13] as Long?, args[14] as Int?,
           args[15] as ReportPageParamBean?)
   return null
   }
}
