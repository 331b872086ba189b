/*
 * Forwards thirteen arguments to GCReportManager's AndroidAOP-suffixed
 * reportStrategyGuideCatalogueExposure method and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke7ef906ad93d75a10955c4db51f9a63b2` : InvokeMethod{
   /**
    * Entry 8 is cast to Long?, entries 9 and 11 to Int?, and the other ten go through
    * Conversions.cast; passing 3 rather than 3L at entry 8 throws ClassCastException.
    */
   override fun invoke(target: Any?, args: Array<Any?>): Any? {
       (target as GCReportManager).`reportStrategyGuideCatalogueExposure$$37ca0762638e94c4b322acf3395c742d$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]),
           Conversions.cast(args[4]), Conversions.cast(args[5]), Conversions.cast(args[6]), Conversions.cast(args[7]), args[8] as Long?, args[9] as Int?,
           Conversions.cast(args[10]), args[11] as Int?, Conversions.cast(args[12]))
   return null
   }
}
