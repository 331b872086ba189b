/*
 * Unpacks nineteen arguments for GCReportManager's AndroidAOP-suffixed
 * reportStrategyMessageMoreExposure method and returns null instead of its result.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke6bd8be872cf64c523008e969ac80a30c` : InvokeMethod{
   /**
    * Entry 10 is cast to Long? and entries 4, 5, 6, 8, 11, 15, 17 and 18 to Int?, while the rest
    * use Conversions.cast; an array shorter than nineteen entries throws
    * ArrayIndexOutOfBoundsException.
    */
   override fun invoke(target: Any?, args: Array<Any?>): Any? {
       (target as GCReportManager).`reportStrategyMessageMoreExposure$$eec3ada38766f1575807c693de0e90f0$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]),
           Conversions.cast(args[3]), args[4] as Int?, args[5] as Int?, args[6] as Int?, Conversions.cast(args[7]),
           args[8] as Int?, Conversions.cast(args[9]), args[10] as Long?, args[11] as Int?, Conversions.cast(args[12]),
           Conversions.cast(args[13]), Conversions.cast(args[14]), args[15] as Int?, Conversions.cast(args[16]), args[17] as Int?, args[18] as Int?)
   return null
   }
}
