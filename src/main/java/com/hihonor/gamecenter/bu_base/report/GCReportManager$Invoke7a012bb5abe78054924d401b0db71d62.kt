package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke7a012bb5abe78054924d401b0db71d62` : InvokeMethod{
   /**
    * Sixteen arguments at indexes 0 to 15, each through Conversions.d, passed in the same order to
    * reportHeroMoreExposure.
    */
   override fun invoke(target: Any?, args: Array<Any?>): Any? {
       (target as GCReportManager).`reportHeroMoreExposure$$a59016b6dae2e3980b065bd823aae903$$AndroidAOP`(Conversions.d(args[0]), Conversions.d(args[1]), Conversions.d(args[2]), Conversions.d(args[3]),
           Conversions.d(args[4]), Conversions.d(args[5]), Conversions.d(args[6]), Conversions.d(args[7]), Conversions.d(args[8]), Conversions.d(args[9]),
           Conversions.d(args[10]), Conversions.d(args[11]), Conversions.d(args[12]), Conversions.d(args[13]), Conversions.d(args[14]), Conversions.d(args[15]))
   // Always null; the caller gets no result.
   return null
   }
}
