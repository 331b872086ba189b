/*
 * Forwards ten arguments to GCReportManager's AndroidAOP-suffixed reportShareDialogExposure method
 * and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `GCReportManager$Invoke724ba69684d75fd27ca9e48f54e9be74` : InvokeMethod{
   /**
    * Entries 2, 3, 5 and 6 are Int? casts and entry 9 is a ReportPageParamBean? cast, so each of
    * them may be null; the other five go through Conversions.cast.
    */
   override fun invoke(target: Any?, args: Array<Any?>): Any? {
       (target as GCReportManager).`reportShareDialogExposure$$451d1c1ca44560a7d17aa1a615eb4209$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), args[2] as Int?, args[3] as Int?,
           Conversions.cast(args[4]), args[5] as Int?, args[6] as Int?, Conversions.cast(args[7]), Conversions.cast(args[8]),
           args[9] as ReportPageParamBean?)
   return null
   }
}
