/*
 * Unpacks seven slots of p into reportActivitiesItemClick on _this as a GCReportManager and
 * returns null. Slots 2 and 4 go through Conversions.intValue, and slot 6 must be a
 * ReportPageParamBean or null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `GCReportManager$Invoke4f7de61d185d4f167e5741107c9eb19e` : InvokeMethod {
  override fun invoke(_this: Any?, p: Array<Any?>): Any? {
    (_this as GCReportManager).`reportActivitiesItemClick$$9ced14c397c320c61df4e8c0f1ea5f16$$AndroidAOP`(Conversions.cast(p[0]), Conversions.cast(p[1]), Conversions.intValue(p[2]), Conversions.cast(p[3]), Conversions.intValue(p[4]), Conversions.cast(p[5]), p[6] as ReportPageParamBean?)
    return null
  }
}
