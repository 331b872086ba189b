package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke2019644c28a53055a3aa18832b82dfd9` : InvokeMethod {
  /**
   * Thirteen entries are forwarded by position. The array must hold at least thirteen, or indexing
   * throws before any report is made.
   */
  override fun invoke(o: Any?, args: Array<Any?>): Any? {
    (o as ReportManager).`reportSecondTagListDownload$$e4125156699146d63040b1db28c95a89$$AndroidAOP`(Conversions.d(args[0]), Conversions.d(args[1]), Conversions.d(args[2]), Conversions.d(args[3]), Conversions.d(args[4]), Conversions.d(args[5]), Conversions.intValue(args[6]), Conversions.d(args[7]), Conversions.d(args[8]), Conversions.intValue(args[9]), Conversions.intValue(args[10]), Conversions.d(args[11]), Conversions.d(args[12]))
    return null
  }
}
