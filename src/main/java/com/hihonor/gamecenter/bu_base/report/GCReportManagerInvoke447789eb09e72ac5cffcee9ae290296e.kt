package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Forwards eleven arguments to reportWelfareGiftInstallTipClick.
 */
class `GCReportManager$Invoke447789eb09e72ac5cffcee9ae290296e` : InvokeMethod {
  /**
   * Only slots 5 and 7 are cast straight to Int or null; the others go through Conversions.cast.
   */
  override fun invoke(_this: Any?, p: Array<Any?>): Any? {
    (_this as GCReportManager).`reportWelfareGiftInstallTipClick$$2d9424953ae24d57c623633c1ebb8fee$$AndroidAOP`(Conversions.cast(p[0]), Conversions.cast(p[1]), Conversions.cast(p[2]), Conversions.cast(p[3]), Conversions.cast(p[4]), p[5] as Int?, Conversions.cast(p[6]), p[7] as Int?, Conversions.cast(p[8]), Conversions.cast(p[9]), Conversions.cast(p[10]))
    return null
  }
}
