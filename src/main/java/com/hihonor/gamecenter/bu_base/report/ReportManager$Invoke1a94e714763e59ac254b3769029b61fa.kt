/*
 * Forwards eight positional arguments, all typed by Conversions.cast, to the reportUseDeeplink
 * $$AndroidAOP method of a ReportManager.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke1a94e714763e59ac254b3769029b61fa` : InvokeMethod {
  override fun invoke(o: Any?, args: Array<Any?>): Any? {
    (o as ReportManager).`reportUseDeeplink$$d7aab5f618914c0fa1a9ffb06e8939ab$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), Conversions.cast(args[5]), Conversions.cast(args[6]), Conversions.cast(args[7]))
    return null
  }
}
