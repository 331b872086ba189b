/*
 * Calls the no-argument reportGameSpaceEmptyAddGamesClick on _this as a GCReportManager without
 * reading p, then returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke625ec979c3942bc0545f7262622bfe1d` : InvokeMethod {
  override fun invoke(_this: Any?, p: Array<Any?>): Any? {
    (_this as GCReportManager).`reportGameSpaceEmptyAddGamesClick$$e2ba6d82eef175608b748c10d8ac84fa$$AndroidAOP`()
    return null
  }
}
