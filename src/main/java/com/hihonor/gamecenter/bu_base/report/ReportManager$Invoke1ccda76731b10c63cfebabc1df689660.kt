/*
 * Unpacks fifteen positional arguments into the reportAppCommunityActivityClick $$AndroidAOP
 * method on a ReportManager and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke1ccda76731b10c63cfebabc1df689660` : InvokeMethod {
  override fun invoke(o: Any?, args: Array<Any?>): Any? {
    (o as ReportManager).`reportAppCommunityActivityClick$$9718b61983327268424481b8580c9ec3$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), args[5] as Int?, Conversions.intValue(args[6]), Conversions.cast(args[7]), args[8] as Long?, args[9] as Int?, Conversions.cast(args[10]), Conversions.cast(args[11]), Conversions.cast(args[12]), Conversions.cast(args[13]), Conversions.cast(args[14]))
    return null
  }
}
