package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `GCReportManager$Invoke772e65e29b4319cebeb5577a9d07ea80` : InvokeMethod{
   /**
    * Six arguments. Index 5 is a ReportPageParamBean or null, indexes 2 and 3 go through
    * Conversions.intValue, and the rest go through Conversions.cast.
    */
   override fun invoke(target: Any?, args: Array<Any?>): Any? {
       (target as GCReportManager).`reportAppDetailRemovedVisible$$f801f9aa938eb06668d60a84f5a361c3$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.intValue(args[2]),
           Conversions.intValue(args[3]), Conversions.cast(args[4]), args[5] as ReportPageParamBean?)
   return null
   }
}
