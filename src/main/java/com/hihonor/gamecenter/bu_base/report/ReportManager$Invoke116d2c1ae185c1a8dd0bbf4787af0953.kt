/*
 * Forwards two positional arguments to the reportGameUseTimeNotificationClick $$AndroidAOP method
 * of a ReportManager.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke116d2c1ae185c1a8dd0bbf4787af0953` : InvokeMethod {
  override fun invoke(o: Any?, args: Array<Any?>): Any? {
    (o as ReportManager).`reportGameUseTimeNotificationClick$$7239214ceeece4c97ee2add83d3f22fd$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]))
    return null
  }
}
