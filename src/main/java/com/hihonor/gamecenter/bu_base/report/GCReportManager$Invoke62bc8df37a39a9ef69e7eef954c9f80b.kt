/*
 * Forwards a five-entry argument array to GCReportManager's AndroidAOP-suffixed
 * reportWelfarePageActivitiesItemClick method and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke62bc8df37a39a9ef69e7eef954c9f80b` : InvokeMethod{
   /**
    * Entries 1 and 3 go through Conversions.intValue and the others through Conversions.cast; an
    * array with fewer than five entries throws.
    */
   override fun invoke(target: Any?, args: Array<Any?>): Any? {
       (target as GCReportManager).`reportWelfarePageActivitiesItemClick$$ceac9390e791927d50fa05ffc6a59efc$$AndroidAOP`(Conversions.cast(args[0]), Conversions.intValue(args[1]), Conversions.cast(args[2]),
           Conversions.intValue(args[3]), Conversions.cast(args[4]))
   return null
   }
}
