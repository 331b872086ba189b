/*
 * Calls the no-argument reportKidsModeOff on _this as a GCReportManager, never reading p, and
 * returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke532cfd8085b63cf6f0259197c67b39ec` : InvokeMethod {
  override fun invoke(_this: Any?, p: Array<Any?>): Any? {
    (_this as GCReportManager).`reportKidsModeOff$$e2ba6d82eef175608b748c10d8ac84fa$$AndroidAOP`()
    return null
  }
}
