/*
 * Unpacks fifteen positional arguments into the reportPlayAndDownloadWhile $$AndroidAOP method on
 * a ReportManager and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke0d37dd9f578b3fc727c9b38269c666f5` : InvokeMethod {
  override fun invoke(o: Any?, args: Array<Any?>): Any? {
    (o as ReportManager).`reportPlayAndDownloadWhile$$7f354ac971ea846b6932a7167c87ae4c$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), args[2] as Int?, Conversions.cast(args[3]), Conversions.cast(args[4]), Conversions.cast(args[5]), Conversions.longValue(args[6]), Conversions.cast(args[7]), Conversions.intValue(args[8]), Conversions.intValue(args[9]), Conversions.intValue(args[10]), Conversions.cast(args[11]), Conversions.cast(args[12]), Conversions.booleanValue(args[13]), Conversions.booleanValue(args[14]))
    return null
  }
}
