/*
 * Runs the suffixed reportCleanupClick body on a GCReportManager target; args goes unread and null
 * is always returned.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke9f764c2e5be338c0eba91f7329b18dba` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    manager.`reportCleanupClick$$e2ba6d82eef175608b748c10d8ac84fa$$AndroidAOP`()
    return null
  }
}
