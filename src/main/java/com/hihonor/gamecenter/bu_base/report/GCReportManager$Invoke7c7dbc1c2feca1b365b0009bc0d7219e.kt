/*
 * Forwards eight arguments to GCReportManager's AndroidAOP-suffixed
 * reportSplashAdvertisementExposure method and returns null instead of its result.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Holds no state, and every call reads only the given target and args.
 */
class `GCReportManager$Invoke7c7dbc1c2feca1b365b0009bc0d7219e` : InvokeMethod{
   /**
    * Only index 0 goes through Conversions.longValue, while indexes 1 to 7 use Conversions.cast. Eight
    * entries are required.
    */
   override fun invoke(target: Any?, args: Array<Any?>): Any? {
       (target as GCReportManager).`reportSplashAdvertisementExposure$$9b944494af97a66637ba4a69fc9064b6$$AndroidAOP`(Conversions.longValue(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]),
           Conversions.cast(args[4]), Conversions.cast(args[5]), Conversions.cast(args[6]), Conversions.cast(args[7]))
   // Callers of invoke always get null back, whatever the target returns.
   return null
   }
}
