/*
 * Unpacks six slots of p into reportNavMessageClick on _this as a GCReportManager and returns
 * null; slots 0 to 4 use Conversions.cast, and slot 5 must be Int or null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke56efe33c90900f3c490fd5f1e51183c8` : InvokeMethod {
  override fun invoke(_this: Any?, p: Array<Any?>): Any? {
    (_this as GCReportManager).`reportNavMessageClick$$7196b7407a4cd09bcd3b5bd9cd44e680$$AndroidAOP`(Conversions.cast(p[0]), Conversions.cast(p[1]), Conversions.cast(p[2]), Conversions.cast(p[3]), Conversions.cast(p[4]), p[5] as Int?)
    return null
  }
}
