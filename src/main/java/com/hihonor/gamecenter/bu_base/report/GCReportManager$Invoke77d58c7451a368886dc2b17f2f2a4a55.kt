package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke77d58c7451a368886dc2b17f2f2a4a55` : InvokeMethod{
   /**
    * Both arguments go through Conversions.intValue; args needs at least two entries.
    */
   override fun invoke(target: Any?, args: Array<Any?>): Any? {
       (target as GCReportManager).`reportAgreementClick$$a53c3d8edbb1dec647b8e536acf23fd8$$AndroidAOP`(Conversions.intValue(args[0]), Conversions.intValue(args[1]))
   return null
   }
}
