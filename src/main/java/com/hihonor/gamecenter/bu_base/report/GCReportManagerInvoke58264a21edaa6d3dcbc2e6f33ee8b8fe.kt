/*
 * Unpacks four slots of p into reportInstallMangePageCancelDownload on _this as a GCReportManager:
 * slots 0 and 3 go through Conversions.cast, slot 1 through intValue and slot 2 through longValue.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke58264a21edaa6d3dcbc2e6f33ee8b8fe` : InvokeMethod {
  override fun invoke(_this: Any?, p: Array<Any?>): Any? {
    (_this as GCReportManager).`reportInstallMangePageCancelDownload$$de11643ca2314c3045a13124c8f0594a$$AndroidAOP`(Conversions.cast(p[0]), Conversions.intValue(p[1]), Conversions.longValue(p[2]), Conversions.cast(p[3]))
    return null
  }
}
