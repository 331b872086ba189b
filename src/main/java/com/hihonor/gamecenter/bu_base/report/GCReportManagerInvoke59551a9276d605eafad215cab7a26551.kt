/*
 * Unpacks eight slots of p into reportDetailsShareMenuClick on _this as a GCReportManager. Slots
 * 2, 3, 5 and 6 must be Int or null, and slot 7 a ReportPageParamBean or null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `GCReportManager$Invoke59551a9276d605eafad215cab7a26551` : InvokeMethod {
  override fun invoke(_this: Any?, p: Array<Any?>): Any? {
    (_this as GCReportManager).`reportDetailsShareMenuClick$$cf1fcfea28423e6acd23461b69dc8aea$$AndroidAOP`(Conversions.cast(p[0]), Conversions.cast(p[1]), p[2] as Int?, p[3] as Int?, Conversions.cast(p[4]), p[5] as Int?, p[6] as Int?, p[7] as ReportPageParamBean?)
    return null
  }
}
