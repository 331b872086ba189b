/*
 * Calls the no-argument reportGameSpaceGameDuration on _this as a GCReportManager, ignoring p
 * entirely, and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke45c21ae24cb8291c10699ddd95a42c42` : InvokeMethod {
  override fun invoke(_this: Any?, p: Array<Any?>): Any? {
    (_this as GCReportManager).`reportGameSpaceGameDuration$$e2ba6d82eef175608b748c10d8ac84fa$$AndroidAOP`()
    return null
  }
}
