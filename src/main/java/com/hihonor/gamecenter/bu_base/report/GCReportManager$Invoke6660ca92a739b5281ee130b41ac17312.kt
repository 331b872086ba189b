/*
 * Forwards five arguments to GCReportManager's AndroidAOP-suffixed
 * reportWelfarePageActivitiesBtnClick method and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke6660ca92a739b5281ee130b41ac17312` : InvokeMethod{
   /**
    * Uses the same layout as the item-click adapter: entries 1 and 3 go through
    * Conversions.intValue, and entries 0, 2 and 4 go through Conversions.cast.
    */
   override fun invoke(target: Any?, args: Array<Any?>): Any? {
       (target as GCReportManager).`reportWelfarePageActivitiesBtnClick$$ceac9390e791927d50fa05ffc6a59efc$$AndroidAOP`(Conversions.cast(args[0]), Conversions.intValue(args[1]), Conversions.cast(args[2]),
           Conversions.intValue(args[3]), Conversions.cast(args[4]))
   return null
   }
}
