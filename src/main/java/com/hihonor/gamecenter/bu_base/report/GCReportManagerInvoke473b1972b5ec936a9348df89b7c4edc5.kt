package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Forwards sixteen arguments to reportEventNodeButtonClick, each through Conversions d, b or c by
 * slot.
 */
class `GCReportManager$Invoke473b1972b5ec936a9348df89b7c4edc5` : InvokeMethod {
  /**
   * No slot uses a plain cast; p must still hold at least sixteen entries.
   */
  override fun invoke(_this: Any?, p: Array<Any?>): Any? {
    (_this as GCReportManager).`reportEventNodeButtonClick$$b2210e811d6e94dd363cb2f974e0b094$$AndroidAOP`(Conversions.d(p[0]), Conversions.d(p[1]), Conversions.d(p[2]), Conversions.d(p[3]), Conversions.d(p[4]), Conversions.b(p[5]), Conversions.b(p[6]), Conversions.b(p[7]), Conversions.c(p[8]), Conversions.c(p[9]), Conversions.b(p[10]), Conversions.b(p[11]), Conversions.d(p[12]), Conversions.b(p[13]), Conversions.b(p[14]), Conversions.d(p[15]))
    return null
  }
}
