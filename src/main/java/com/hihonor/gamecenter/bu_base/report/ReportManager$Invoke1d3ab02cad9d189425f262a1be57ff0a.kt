/*
 * Unpacks ten positional arguments into the reportAppDetailsGuessYouLikeExposure $$AndroidAOP
 * method on a ReportManager, returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke1d3ab02cad9d189425f262a1be57ff0a` : InvokeMethod {
  override fun invoke(o: Any?, args: Array<Any?>): Any? {
    (o as ReportManager).`reportAppDetailsGuessYouLikeExposure$$fde9e106345896456727ccdd88e85766$$AndroidAOP`(Conversions.cast(args[0]), Conversions.intValue(args[1]), Conversions.intValue(args[2]), Conversions.intValue(args[3]), Conversions.cast(args[4]), Conversions.intValue(args[5]), Conversions.cast(args[6]), args[7] as Int?, Conversions.cast(args[8]), args[9] as Int?)
    return null
  }
}
