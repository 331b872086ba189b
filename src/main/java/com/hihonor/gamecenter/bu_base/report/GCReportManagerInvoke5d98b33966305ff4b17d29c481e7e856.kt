package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

/**
 * Forwards thirteen arguments to startApp on a GCReportManager receiver.
 */
class `GCReportManager$Invoke5d98b33966305ff4b17d29c481e7e856` : InvokeMethod {
  /**
   * Slot 11 must be Boolean or null, while slots 9 and 10 go through Conversions.intValue; slot 12
   * carries the page bean.
   */
  override fun invoke(_this: Any?, p: Array<Any?>): Any? {
    (_this as GCReportManager).`startApp$$e67b9c859b9329539a60b8c475613f26$$AndroidAOP`(Conversions.cast(p[0]), Conversions.cast(p[1]), p[2] as Int?, p[3] as Int?, Conversions.cast(p[4]), Conversions.cast(p[5]), Conversions.cast(p[6]), p[7] as Int?, p[8] as Int?, Conversions.intValue(p[9]), Conversions.intValue(p[10]), p[11] as Boolean?, p[12] as ReportPageParamBean?)
    return null
  }
}
