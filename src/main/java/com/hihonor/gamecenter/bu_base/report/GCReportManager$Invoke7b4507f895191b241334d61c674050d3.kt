/*
 * Forwards two arguments, both through Conversions.cast, to GCReportManager's AndroidAOP-suffixed
 * reportWelfareGameToCenter method and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke7b4507f895191b241334d61c674050d3` : InvokeMethod{
   /**
    * Entries beyond index 1 are ignored.
    */
   override fun invoke(target: Any?, args: Array<Any?>): Any? {
       (target as GCReportManager).`reportWelfareGameToCenter$$8c3f7686e0e2ebf90bab0299ba12265a$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]))
   return null
   }
}
