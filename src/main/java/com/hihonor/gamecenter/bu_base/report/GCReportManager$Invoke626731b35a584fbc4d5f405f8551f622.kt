/*
 * Adapts an untyped call into GCReportManager's AndroidAOP-suffixed reportForumListClick method,
 * unpacking nine positional arguments and always returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke626731b35a584fbc4d5f405f8551f622` : InvokeMethod{
   /**
    * Entries 0 to 7 pass through Conversions.cast and entry 8 through Conversions.intValue.
    */
   override fun invoke(target: Any?, args: Array<Any?>): Any? {
       (target as GCReportManager).`reportForumListClick$$f98b089c73c1df64405eb3478d71d239$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]),
           Conversions.cast(args[4]), Conversions.cast(args[5]), Conversions.cast(args[6]), Conversions.cast(args[7]), Conversions.intValue(args[8]))
   return null
   }
}
