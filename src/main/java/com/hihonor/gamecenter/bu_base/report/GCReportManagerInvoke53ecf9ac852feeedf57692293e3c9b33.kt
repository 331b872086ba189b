/*
 * Unpacks eleven slots of p into reportShareDialogClick on _this as a GCReportManager. Slots 2, 3,
 * 5 and 8 must be Int or null, and slot 10 a ReportPageParamBean or null; the others use
 * Conversions.cast.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `GCReportManager$Invoke53ecf9ac852feeedf57692293e3c9b33` : InvokeMethod {
  override fun invoke(_this: Any?, p: Array<Any?>): Any? {
    (_this as GCReportManager).`reportShareDialogClick$$487cf36d57cfc5d2cbb07652e02db138$$AndroidAOP`(Conversions.cast(p[0]), Conversions.cast(p[1]), p[2] as Int?, p[3] as Int?, Conversions.cast(p[4]), p[5] as Int?, Conversions.cast(p[6]), Conversions.cast(p[7]), p[8] as Int?, Conversions.cast(p[9]), p[10] as ReportPageParamBean?)
    return null
  }
}
