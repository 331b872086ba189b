package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke1ccda76731b10c63cfebabc1df689660` : InvokeMethod {
  /**
   * Fifteen entries are read. Slot 8 must be Long or null, and slots 5 and 9 must be Int or null,
   * or ClassCastException is thrown.
   */
  override fun invoke(o: Any?, args: Array<Any?>): Any? {
    (o as ReportManager).`reportAppCommunityActivityClick$$9718b61983327268424481b8580c9ec3$$AndroidAOP`(Conversions.d(args[0]), Conversions.d(args[1]), Conversions.d(args[2]), Conversions.d(args[3]), Conversions.d(args[4]), args[5] as Int?, Conversions.intValue(args[6]), Conversions.d(args[7]), args[8] as Long?, args[9] as Int?, Conversions.d(args[10]), Conversions.d(args[11]), Conversions.d(args[12]), Conversions.d(args[13]), Conversions.d(args[14]))
    return null
  }
}
