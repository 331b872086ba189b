/*
 * Calls the suffixed reportDownloadFailWifiFlowNotificationClick body with args[0] and args[1]
 * through Conversions.cast. An args array with fewer than two elements throws, and null is always
 * returned.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invokea37ebafec68ed20c7467449e0365ac55` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    manager.`reportDownloadFailWifiFlowNotificationClick$$8c3f7686e0e2ebf90bab0299ba12265a$$AndroidAOP`(Conversions.cast(`args`[0]),
        Conversions.cast(`args`[1]))
    return null
  }
}
