/*
 * Forwards slots 0 and 1 of p, both through Conversions.cast, to reportWelfareDetailVisit on _this
 * as a GCReportManager, then returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke6248019bf2ca5f3454a47389ed80766a` : InvokeMethod {
  override fun invoke(_this: Any?, p: Array<Any?>): Any? {
    (_this as GCReportManager).`reportWelfareDetailVisit$$8c3f7686e0e2ebf90bab0299ba12265a$$AndroidAOP`(Conversions.cast(p[0]), Conversions.cast(p[1]))
    return null
  }
}
