package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke6d35f88123790e9a9212a11925b45846` : InvokeMethod{
   /**
    * Eighteen arguments at indexes 0 to 17, all through Conversions.d. A longer array is accepted,
    * but the extra entries are ignored.
    */
   override fun invoke(target: Any?, args: Array<Any?>): Any? {
       (target as GCReportManager).`reportHeroSingleExposure$$2007af9e7b94b2c2998258494f5e7af1$$AndroidAOP`(Conversions.d(args[0]), Conversions.d(args[1]), Conversions.d(args[2]), Conversions.d(args[3]),
           Conversions.d(args[4]), Conversions.d(args[5]), Conversions.d(args[6]), Conversions.d(args[7]), Conversions.d(args[8]), Conversions.d(args[9]),
           Conversions.d(args[10]), Conversions.d(args[11]), Conversions.d(args[12]), Conversions.d(args[13]), Conversions.d(args[14]), Conversions.d(args[15]), Conversions.d(args[16]),
           Conversions.d(args[17]))
   // Always null, whatever the call does.
   return null
   }
}
