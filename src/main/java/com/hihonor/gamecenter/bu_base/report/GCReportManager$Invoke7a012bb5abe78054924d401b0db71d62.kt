/*
 * Turns an untyped invocation into a call of GCReportManager's AndroidAOP-suffixed
 * reportHeroMoreExposure method, returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Has no fields, so one instance can be reused; a target that is null or not a GCReportManager
 * throws on the cast before any of the sixteen entries is read.
 */
class `GCReportManager$Invoke7a012bb5abe78054924d401b0db71d62` : InvokeMethod{
   /**
    * Sixteen arguments at indexes 0 to 15, each through Conversions.cast, passed in the same order to
    * reportHeroMoreExposure.
    */
   override fun invoke(target: Any?, args: Array<Any?>): Any? {
       (target as GCReportManager).`reportHeroMoreExposure$$a59016b6dae2e3980b065bd823aae903$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]),
           Conversions.cast(args[4]), Conversions.cast(args[5]), Conversions.cast(args[6]), Conversions.cast(args[7]), Conversions.cast(args[8]), Conversions.cast(args[9]),
           Conversions.cast(args[10]), Conversions.cast(args[11]), Conversions.cast(args[12]), Conversions.cast(args[13]), Conversions.cast(args[14]), Conversions.cast(args[15]))
   // Whatever the target returns is dropped here.
   return null
   }
}
