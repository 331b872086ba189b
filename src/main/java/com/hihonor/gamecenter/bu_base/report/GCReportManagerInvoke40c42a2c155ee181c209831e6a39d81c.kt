/*
 * Unpacks twenty-one slots of p into reportClassificationPageClick on _this as a GCReportManager,
 * then returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import java.util.HashMap

class `GCReportManager$Invoke40c42a2c155ee181c209831e6a39d81c` : InvokeMethod {
  override fun invoke(_this: Any?, p: Array<Any?>): Any? {
    (_this as GCReportManager).`reportClassificationPageClick$$96b423b568473cbe3056ac7aaf3f8fb4$$AndroidAOP`(Conversions.cast(p[0]), Conversions.cast(p[1]), Conversions.cast(p[2]), Conversions.cast(p[3]), p[4] as Int?, Conversions.intValue(p[5]), Conversions.intValue(p[6]), Conversions.cast(p[7]), p[8] as Int?, p[9] as Long?, p[10] as Long?, p[11] as Int?, Conversions.cast(p[12]), p[13] as Int?, Conversions.cast(p[14]), Conversions.cast(p[15]), Conversions.cast(p[16]), Conversions.cast(p[17]), Conversions.cast(p[18]), p[19] as ReportPageParamBean?, p[20] as HashMap<*, *>?)
    return null
  }
}
