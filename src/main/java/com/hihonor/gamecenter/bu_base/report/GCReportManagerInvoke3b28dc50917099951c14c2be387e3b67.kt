/*
 * Casts _this to GCReportManager and passes six slots of p to
 * reportInactiveReminderInstalledNotificationSend; slots 1 to 3 must be Int or null, and slot 4
 * must be Long or null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke3b28dc50917099951c14c2be387e3b67` : InvokeMethod {
  override fun invoke(_this: Any?, p: Array<Any?>): Any? {
    (_this as GCReportManager).`reportInactiveReminderInstalledNotificationSend$$4c80fd7456ec728529783126d4c246cb$$AndroidAOP`(Conversions.cast(p[0]), p[1] as Int?, p[2] as Int?, p[3] as Int?, p[4] as Long?, Conversions.cast(p[5]))
    return null
  }
}
