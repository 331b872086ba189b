/*
 * Unpacks twenty-one arguments for GCReportManager's AndroidAOP-suffixed
 * reportStrategyMessageClick method and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `GCReportManager$Invoke6ecfccfb39a70880feff35248154d0df` : InvokeMethod{
   /**
    * Entries 0 to 18 follow the same layout as the strategy-message more-exposure adapter, while
    * entry 19 adds another Int? and entry 20 a ReportPageParamBean or null; a twenty-entry array
    * throws ArrayIndexOutOfBoundsException at entry 20 before the call.
    */
   override fun invoke(target: Any?, args: Array<Any?>): Any? {
       (target as GCReportManager).`reportStrategyMessageClick$$dcf8f72e316595f30c2672da0295ecf6$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]),
           args[4] as Int?, args[5] as Int?, args[6] as Int?, Conversions.cast(args[7]), args[8] as Int?, Conversions.cast(args[9]),
           args[10] as Long?, args[11] as Int?, Conversions.cast(args[12]), Conversions.cast(args[13]), Conversions.cast(args[14]), args[15] as Int?,
           Conversions.cast(args[16]), args[17] as Int?, args[18] as Int?, args[19] as Int?,
           args[20] as ReportPageParamBean?)
   return null
   }
}
