/*
 * Forwards three arguments to GCReportManager's AndroidAOP-suffixed reportJumpToActivity method
 * and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke7948962d98c223b2bb0338a4e4b01c61` : InvokeMethod{
   /**
    * Entry 1 must be a Long or null; an Int there throws ClassCastException.
    */
   override fun invoke(target: Any?, args: Array<Any?>): Any? {
       (target as GCReportManager).`reportJumpToActivity$$fd2b538b6f0d449b7708570c72b3cff5$$AndroidAOP`(Conversions.cast(args[0]), args[1] as Long?, Conversions.cast(args[2]))
   return null
   }
}
