/*
 * Forwards eight arguments to GCReportManager's AndroidAOP-suffixed reportActivityLifecycle
 * method, then returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke64f0614e2047e5a20d482e59834b6bde` : InvokeMethod{
   /**
    * Entries 1, 2, 5 and 7 are cast to Long?, Boolean?, Int? and Int?; null passes, while another
    * boxed type, such as an Int at entry 1, throws.
    */
   override fun invoke(target: Any?, args: Array<Any?>): Any? {
       (target as GCReportManager).`reportActivityLifecycle$$52dc8427311fc4f4c5c6055ab63e3959$$AndroidAOP`(Conversions.cast(args[0]), args[1] as Long?, args[2] as Boolean?,
           Conversions.cast(args[3]), Conversions.cast(args[4]), args[5] as Int?, Conversions.cast(args[6]), args[7] as Int?)
   return null
   }
}
