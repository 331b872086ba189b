/*
 * Forwards four positional arguments to the reportClassificationVisit $$AndroidAOP method of a
 * ReportManager, returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke128f0834fc917d5b0737a4ddce373eee` : InvokeMethod {
  override fun invoke(o: Any?, args: Array<Any?>): Any? {
    (o as ReportManager).`reportClassificationVisit$$47092445fec347e3bfd4cc89d6566f5e$$AndroidAOP`(Conversions.cast(args[0]), args[1] as Int?, Conversions.cast(args[2]), args[3] as Int?)
    return null
  }
}
