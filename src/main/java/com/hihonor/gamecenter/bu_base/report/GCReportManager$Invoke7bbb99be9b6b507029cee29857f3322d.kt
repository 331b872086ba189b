package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `GCReportManager$Invoke7bbb99be9b6b507029cee29857f3322d` : InvokeMethod{
   /**
    * Seven arguments. Index 2 is an Int or null, index 6 a ReportPageParamBean or null, and index
    * 4 goes through Conversions.intValue.
    */
   override fun invoke(target: Any?, args: Array<Any?>): Any? {
       (target as GCReportManager).`reportActivitiesVisible$$8436a83a71b8bf9eb8207103ba91775a$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), args[2] as Int?, Conversions.cast(args[3]),
           Conversions.intValue(args[4]), Conversions.cast(args[5]), args[6] as ReportPageParamBean?)
   return null
   }
}
