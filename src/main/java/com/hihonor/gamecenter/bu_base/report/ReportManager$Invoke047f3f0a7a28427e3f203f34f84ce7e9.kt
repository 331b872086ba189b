/*
 * Unpacks thirteen positional arguments into the reportReserveNodeExposure $$AndroidAOP method on
 * a ReportManager; the receiver cast fails if o is null or of another type.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke047f3f0a7a28427e3f203f34f84ce7e9` : InvokeMethod {
  override fun invoke(o: Any?, args: Array<Any?>): Any? {
    (o as ReportManager).`reportReserveNodeExposure$$5da8ffa025779c79b2626dcdb9f2b18a$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), Conversions.intValue(args[5]), Conversions.intValue(args[6]), Conversions.intValue(args[7]), Conversions.longValue(args[8]), Conversions.longValue(args[9]), Conversions.intValue(args[10]), Conversions.intValue(args[11]), Conversions.cast(args[12]))
    return null
  }
}
