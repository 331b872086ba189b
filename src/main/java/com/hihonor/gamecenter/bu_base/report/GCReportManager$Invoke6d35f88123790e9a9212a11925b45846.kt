/*
 * Forwards eighteen untyped arguments to GCReportManager's AndroidAOP-suffixed
 * reportHeroSingleExposure method without reordering them, and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Keeps no fields; each invoke works only on the target and array it is given.
 */
class `GCReportManager$Invoke6d35f88123790e9a9212a11925b45846` : InvokeMethod{
   /**
    * Eighteen arguments at indexes 0 to 17, all through Conversions.cast. A longer array is accepted,
    * but the extra entries are ignored.
    */
   override fun invoke(target: Any?, args: Array<Any?>): Any? {
       (target as GCReportManager).`reportHeroSingleExposure$$2007af9e7b94b2c2998258494f5e7af1$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]),
           Conversions.cast(args[4]), Conversions.cast(args[5]), Conversions.cast(args[6]), Conversions.cast(args[7]), Conversions.cast(args[8]), Conversions.cast(args[9]),
           Conversions.cast(args[10]), Conversions.cast(args[11]), Conversions.cast(args[12]), Conversions.cast(args[13]), Conversions.cast(args[14]), Conversions.cast(args[15]), Conversions.cast(args[16]),
           Conversions.cast(args[17]))
   // Returns null whatever reportHeroSingleExposure produces; a target that is null or not a
   // GCReportManager fails its cast before any argument is read.
   return null
   }
}
