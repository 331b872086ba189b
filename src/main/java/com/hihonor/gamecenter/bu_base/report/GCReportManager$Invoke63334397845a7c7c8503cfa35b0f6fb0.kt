/*
 * Unpacks thirteen arguments for GCReportManager's AndroidAOP-suffixed reportGameSpaceExposure
 * method, discards its result and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke63334397845a7c7c8503cfa35b0f6fb0` : InvokeMethod{
   /**
    * Entries 2, 3, 5, 7, 8 and 11 use a plain Int? cast, so null passes but a boxed Long such as
    * 5L throws ClassCastException.
    */
   override fun invoke(target: Any?, args: Array<Any?>): Any? {
       (target as GCReportManager).`reportGameSpaceExposure$$77e1fab173317060d69422debc6a2a0d$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), args[2] as Int?, args[3] as Int?,
           Conversions.cast(args[4]), args[5] as Int?, Conversions.cast(args[6]), args[7] as Int?, args[8] as Int?, Conversions.cast(args[9]),
           Conversions.cast(args[10]), args[11] as Int?, Conversions.cast(args[12]))
   return null
   }
}
