/*
 * Forwards seven arguments, all through Conversions.cast, to GCReportManager's AndroidAOP-suffixed
 * reportMainAiSearchClick method in their array order.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke755a462d701720bbbb59f23addcbe6bc` : InvokeMethod{
   override fun invoke(target: Any?, args: Array<Any?>): Any? {
       (target as GCReportManager).`reportMainAiSearchClick$$45c99ed1d641a9cfbba2c9df796211a9$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]),
           Conversions.cast(args[4]), Conversions.cast(args[5]), Conversions.cast(args[6]))
   // Returns null, so the caller of invoke never receives the target's result.
   return null
   }
}
