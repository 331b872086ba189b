/*
 * Unpacks thirteen positional arguments into the reportSecondTagListDownload $$AndroidAOP method
 * on a ReportManager and discards any result.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke2019644c28a53055a3aa18832b82dfd9` : InvokeMethod {
  override fun invoke(o: Any?, args: Array<Any?>): Any? {
    (o as ReportManager).`reportSecondTagListDownload$$e4125156699146d63040b1db28c95a89$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), Conversions.cast(args[5]), Conversions.intValue(args[6]), Conversions.cast(args[7]), Conversions.cast(args[8]), Conversions.intValue(args[9]), Conversions.intValue(args[10]), Conversions.cast(args[11]), Conversions.cast(args[12]))
    return null
  }
}
