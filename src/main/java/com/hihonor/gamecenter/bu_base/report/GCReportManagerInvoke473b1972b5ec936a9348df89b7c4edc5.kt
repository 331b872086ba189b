/*
 * Works as an InvokeMethod for GCReportManager: _this must be a GCReportManager and p must hold at
 * least sixteen entries, or the cast or an index throws before any report call.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Forwards sixteen arguments to reportEventNodeButtonClick, each through Conversions cast, intValue or longValue by
 * slot.
 */
class `GCReportManager$Invoke473b1972b5ec936a9348df89b7c4edc5` : InvokeMethod {
  override fun invoke(_this: Any?, p: Array<Any?>): Any? {
    (_this as GCReportManager).`reportEventNodeButtonClick$$b2210e811d6e94dd363cb2f974e0b094$$AndroidAOP`(Conversions.cast(p[0]), Conversions.cast(p[1]), Conversions.cast(p[2]), Conversions.cast(p[3]), Conversions.cast(p[4]), Conversions.intValue(p[5]), Conversions.intValue(p[6]), Conversions.intValue(p[7]), Conversions.longValue(p[8]), Conversions.longValue(p[9]), Conversions.intValue(p[10]), Conversions.intValue(p[11]), Conversions.cast(p[12]), Conversions.intValue(p[13]), Conversions.intValue(p[14]), Conversions.cast(p[15]))
    // Null is returned whatever reportEventNodeButtonClick produces, so callers of invoke never
    // see its result.
    return null
  }
}
