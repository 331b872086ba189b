/*
 * Unpacks eleven positional arguments into the reportPreorderBubbleExposure $$AndroidAOP method on
 * a ReportManager and discards any result.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke14b23fd9d3e6dffb1359350f183a230c` : InvokeMethod {
  override fun invoke(o: Any?, args: Array<Any?>): Any? {
    (o as ReportManager).`reportPreorderBubbleExposure$$dc21cda65b39e7db3db5fba39fb3b782$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), Conversions.intValue(args[5]), Conversions.intValue(args[6]), Conversions.cast(args[7]), Conversions.intValue(args[8]), Conversions.cast(args[9]), Conversions.cast(args[10]))
    return null
  }
}
