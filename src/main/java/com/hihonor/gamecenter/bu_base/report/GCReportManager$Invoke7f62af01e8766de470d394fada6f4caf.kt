package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke7f62af01e8766de470d394fada6f4caf` : InvokeMethod{
   /**
    * Seven arguments. Only index 1 uses Conversions.intValue and the rest use Conversions.cast, in the
    * target's parameter order.
    */
   override fun invoke(target: Any?, args: Array<Any?>): Any? {
       (target as GCReportManager).`reportHomeWelfareAssDrawTime$$1c5d2a929959b250bda466582129029b$$AndroidAOP`(Conversions.cast(args[0]), Conversions.intValue(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]),
           Conversions.cast(args[4]), Conversions.cast(args[5]), Conversions.cast(args[6]))
   return null
   }
}
