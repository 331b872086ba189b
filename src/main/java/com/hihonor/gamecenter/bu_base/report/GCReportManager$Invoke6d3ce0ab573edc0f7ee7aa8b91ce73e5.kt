/*
 * Forwards four arguments to GCReportManager's AndroidAOP-suffixed reportSearchApiTaskTime method
 * and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke6d3ce0ab573edc0f7ee7aa8b91ce73e5` : InvokeMethod{
   /**
    * Entry 0 takes an Int or null and entry 1 a Long or null; passing 7 rather than 7L at entry 1
    * throws ClassCastException.
    */
   override fun invoke(target: Any?, args: Array<Any?>): Any? {
       (target as GCReportManager).`reportSearchApiTaskTime$$b7debe39a9088ef32fbc751ccf5eb861$$AndroidAOP`(args[0] as Int?, args[1] as Long?, Conversions.cast(args[2]), Conversions.cast(args[3]))
   return null
   }
}
