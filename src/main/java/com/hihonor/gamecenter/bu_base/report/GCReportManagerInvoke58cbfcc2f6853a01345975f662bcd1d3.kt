/*
 * Unpacks nine slots of p into reportWelfareGiftVisible on _this as a GCReportManager, with slots
 * 0, 1, 4 and 7 going through Conversions.cast.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `GCReportManager$Invoke58cbfcc2f6853a01345975f662bcd1d3` : InvokeMethod {
  /**
   * Slots 2, 3, 5 and 6 go through Conversions.intValue; slot 8 must be a ReportPageParamBean or null.
   */
  override fun invoke(_this: Any?, p: Array<Any?>): Any? {
    (_this as GCReportManager).`reportWelfareGiftVisible$$7e52315648fca9c0dba85dd7644e8281$$AndroidAOP`(Conversions.cast(p[0]), Conversions.cast(p[1]), Conversions.intValue(p[2]), Conversions.intValue(p[3]), Conversions.cast(p[4]), Conversions.intValue(p[5]), Conversions.intValue(p[6]), Conversions.cast(p[7]), p[8] as ReportPageParamBean?)
    // Null is returned whatever the report call yields; if _this is not a GCReportManager, the
    // cast throws before any slot of p is read.
    return null
  }
}
