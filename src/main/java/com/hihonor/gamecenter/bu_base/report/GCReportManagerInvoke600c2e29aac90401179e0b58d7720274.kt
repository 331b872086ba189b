/*
 * Casts _this to GCReportManager, passes slots 0 to 2 of p through Conversions.cast to
 * reportWelfareDetailToCenter, and returns null afterwards.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Forwards five arguments to reportWelfareDetailToCenter; slots 3 and 4 go through Conversions.intValue.
 */
class `GCReportManager$Invoke600c2e29aac90401179e0b58d7720274` : InvokeMethod {
  /**
   * p needs at least five entries; with only four, reading p[4] throws before the call is made.
   */
  override fun invoke(_this: Any?, p: Array<Any?>): Any? {
    (_this as GCReportManager).`reportWelfareDetailToCenter$$e94a8fc0a458a2234934028b8efe7efc$$AndroidAOP`(Conversions.cast(p[0]), Conversions.cast(p[1]), Conversions.cast(p[2]), Conversions.intValue(p[3]), Conversions.intValue(p[4]))
    return null
  }
}
