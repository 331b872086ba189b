/*
 * Unpacks six positional arguments into the reportActivitiesItemClick $$AndroidAOP method on a
 * ReportManager and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke12829ccad251c7f3b5ac02db2bf29a73` : InvokeMethod {
  override fun invoke(o: Any?, args: Array<Any?>): Any? {
    (o as ReportManager).`reportActivitiesItemClick$$5a86e14b918bdf66831c73b9ed0b21ce$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.intValue(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), Conversions.intValue(args[5]))
    return null
  }
}
