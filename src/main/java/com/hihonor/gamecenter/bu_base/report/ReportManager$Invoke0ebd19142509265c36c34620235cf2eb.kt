/*
 * Unpacks eighteen positional arguments into the reportStrategyCardExposure $$AndroidAOP method on
 * a ReportManager, returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke0ebd19142509265c36c34620235cf2eb` : InvokeMethod {
  override fun invoke(o: Any?, args: Array<Any?>): Any? {
    (o as ReportManager).`reportStrategyCardExposure$$461bd5e5e9a8f3429c98167be09043a1$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), args[4] as Int?, args[5] as Int?, args[6] as Int?, Conversions.cast(args[7]), args[8] as Int?, Conversions.cast(args[9]), args[10] as Long?, args[11] as Int?, Conversions.cast(args[12]), Conversions.cast(args[13]), Conversions.cast(args[14]), args[15] as Int?, args[16], Conversions.cast(args[17]))
    return null
  }
}
