package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Forwards three arguments to reportSettingSwitchChangeUpdate, using Conversions cast, intValue and longValue in
 * that order.
 */
class `GCReportManager$Invoke569f370df49bfbf94743d22b0a46344e` : InvokeMethod {
  override fun invoke(_this: Any?, p: Array<Any?>): Any? {
    (_this as GCReportManager).`reportSettingSwitchChangeUpdate$$1936b224b1c128f2d7d3f2c6beeae1e2$$AndroidAOP`(Conversions.cast(p[0]), Conversions.intValue(p[1]), Conversions.longValue(p[2]))
    return null
  }
}
