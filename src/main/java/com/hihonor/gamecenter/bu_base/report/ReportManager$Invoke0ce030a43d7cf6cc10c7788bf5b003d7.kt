/*
 * Unpacks fourteen positional arguments into the reportEventNodeExposure $$AndroidAOP method of a
 * ReportManager. Its layout matches the reportReserveNodeExposure forwarder through index 12 and
 * adds one more cast entry at 13.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke0ce030a43d7cf6cc10c7788bf5b003d7` : InvokeMethod {
  override fun invoke(o: Any?, args: Array<Any?>): Any? {
    (o as ReportManager).`reportEventNodeExposure$$cec6e6e0ff27ada8073e3babbd1f1153$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), Conversions.intValue(args[5]), Conversions.intValue(args[6]), Conversions.intValue(args[7]), Conversions.longValue(args[8]), Conversions.longValue(args[9]), Conversions.intValue(args[10]), Conversions.intValue(args[11]), Conversions.cast(args[12]), Conversions.cast(args[13]))
    return null
  }
}
