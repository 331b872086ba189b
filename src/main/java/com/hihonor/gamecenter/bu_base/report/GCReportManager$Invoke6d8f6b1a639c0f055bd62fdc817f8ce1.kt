/*
 * Unpacks thirteen arguments for GCReportManager's AndroidAOP-suffixed
 * reportAppDetailsGuessYouLikeExposure method, including a ReportPageParamBean and a string map,
 * and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `GCReportManager$Invoke6d8f6b1a639c0f055bd62fdc817f8ce1` : InvokeMethod{
   /**
    * Entries 1, 2, 3 and 5 use Conversions.intValue; entry 12 is cast to HashMap, and because of
    * type erasure only the map class is checked, not its key or value types.
    */
   override fun invoke(target: Any?, args: Array<Any?>): Any? {
       (target as GCReportManager).`reportAppDetailsGuessYouLikeExposure$$633e49d50cd5ae9ba6498785dd57cb45$$AndroidAOP`(Conversions.cast(args[0]), Conversions.intValue(args[1]), Conversions.intValue(args[2]), Conversions.intValue(args[3]), Conversions.cast(args[4]), Conversions.intValue(args[5]),
           Conversions.cast(args[6]), args[7] as Int?, Conversions.cast(args[8]), args[9] as Int?, Conversions.cast(args[10]), args[11] as ReportPageParamBean?, args[12] as HashMap<String, String>?)
   return null
   }
}
