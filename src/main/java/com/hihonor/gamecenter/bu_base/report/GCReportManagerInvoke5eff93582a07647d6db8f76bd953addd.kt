/*
 * Unpacks eleven slots of p into reportClickGiftList on _this as a GCReportManager; slots 0, 1, 4
 * and 7 go through Conversions.cast.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `GCReportManager$Invoke5eff93582a07647d6db8f76bd953addd` : InvokeMethod {
  /**
   * Slots 2, 3, 5, 6, 8 and 9 go through Conversions.intValue; only slot 10, the ReportPageParamBean, is
   * cast directly.
   */
  override fun invoke(_this: Any?, p: Array<Any?>): Any? {
    (_this as GCReportManager).`reportClickGiftList$$0c9d3197059cdfc0e988ee77f6cb61f0$$AndroidAOP`(Conversions.cast(p[0]), Conversions.cast(p[1]), Conversions.intValue(p[2]), Conversions.intValue(p[3]), Conversions.cast(p[4]), Conversions.intValue(p[5]), Conversions.intValue(p[6]), Conversions.cast(p[7]), Conversions.intValue(p[8]), Conversions.intValue(p[9]), p[10] as ReportPageParamBean?)
    // Because null is returned regardless of the report call, the caller gets no value back; a
    // String in slot 10 throws ClassCastException, while null there is passed on.
    return null
  }
}
