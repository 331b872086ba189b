/*
 * Turns an untyped call into a call of GCReportManager's AndroidAOP-suffixed
 * reportMainNavCapsuleExposure method, unpacking its arguments by index in parameter order.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Holds no state, so one instance can serve any number of calls.
 */
class `GCReportManager$Invoke6c355f43b37a0a544dadb890f2708507` : InvokeMethod{
   /**
    * Nine positional arguments, all passed through Conversions.cast; a shorter args array throws
    * ArrayIndexOutOfBoundsException.
    */
   override fun invoke(target: Any?, args: Array<Any?>): Any? {
       (target as GCReportManager).`reportMainNavCapsuleExposure$$b63482f5b2aa97d99acb2eb7e9b117ea$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]),
           Conversions.cast(args[3]), Conversions.cast(args[4]), Conversions.cast(args[5]), Conversions.cast(args[6]), Conversions.cast(args[7]), Conversions.cast(args[8]))
   // The target's result is dropped, and invoke always returns null.
   return null
   }
}
