/*
 * Unpacks ten positional arguments into the reportGameSpaceClick $$AndroidAOP method on a
 * ReportManager and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke1f53e94635b356d623d2a0ef781ecd61` : InvokeMethod {
  override fun invoke(o: Any?, args: Array<Any?>): Any? {
    (o as ReportManager).`reportGameSpaceClick$$2b4866952890c85b27ef252bc2b3c9c6$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), args[2] as Int?, args[3] as Int?, Conversions.cast(args[4]), args[5] as Int?, Conversions.cast(args[6]), args[7] as Int?, args[8] as Int?, args[9] as Int?)
    return null
  }
}
