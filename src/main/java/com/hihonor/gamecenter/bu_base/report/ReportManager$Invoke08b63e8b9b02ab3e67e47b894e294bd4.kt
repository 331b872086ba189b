/*
 * Unpacks six positional arguments into the reportInactiveReminderInstalledNotificationSend
 * $$AndroidAOP method of a ReportManager, returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke08b63e8b9b02ab3e67e47b894e294bd4` : InvokeMethod {
  override fun invoke(o: Any?, args: Array<Any?>): Any? {
    (o as ReportManager).`reportInactiveReminderInstalledNotificationSend$$09e4a94270aea0bf7633b1ab53fbc61f$$AndroidAOP`(Conversions.cast(args[0]), args[1] as Int?, args[2] as Int?, args[3] as Int?, args[4] as Long?, Conversions.cast(args[5]))
    return null
  }
}
