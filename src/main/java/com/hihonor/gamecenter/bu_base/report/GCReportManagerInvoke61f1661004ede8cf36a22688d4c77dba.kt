/*
 * Unpacks three slots of p into reportServiceReady on _this as a GCReportManager; slot 1 must be
 * Long or null, so a boxed Int there throws ClassCastException.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke61f1661004ede8cf36a22688d4c77dba` : InvokeMethod {
  override fun invoke(_this: Any?, p: Array<Any?>): Any? {
    (_this as GCReportManager).`reportServiceReady$$fd2b538b6f0d449b7708570c72b3cff5$$AndroidAOP`(Conversions.cast(p[0]), p[1] as Long?, Conversions.cast(p[2]))
    return null
  }
}
