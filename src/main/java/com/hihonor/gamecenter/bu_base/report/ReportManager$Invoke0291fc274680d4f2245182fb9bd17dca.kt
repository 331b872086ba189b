/*
 * Unpacks ten positional arguments into the matching $$AndroidAOP reportExposureList method on a
 * ReportManager and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke0291fc274680d4f2245182fb9bd17dca` : InvokeMethod {
  override fun invoke(o: Any?, args: Array<Any?>): Any? {
    (o as ReportManager).`reportExposureList$$706f747fcebbe513cad373fc342342db$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), args[3] as Int?, args[4] as Int?, Conversions.cast(args[5]), args[6] as Int?, Conversions.cast(args[7]), Conversions.intValue(args[8]), Conversions.cast(args[9]))
    return null
  }
}
