/*
 * Unpacks ten slots of p into reportAppCommunityCycleClick on _this as a GCReportManager. Slots 4,
 * 6 and 7 must be Int or null, and slot 9 a ReportPageParamBean or null; the rest use
 * Conversions.cast.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `GCReportManager$Invoke4e9c5bb0a4759cd535fc48bd0664d9fd` : InvokeMethod {
  override fun invoke(_this: Any?, p: Array<Any?>): Any? {
    (_this as GCReportManager).`reportAppCommunityCycleClick$$055e15cb68747273d8edab3299c8c986$$AndroidAOP`(Conversions.cast(p[0]), Conversions.cast(p[1]), Conversions.cast(p[2]), Conversions.cast(p[3]), p[4] as Int?, Conversions.cast(p[5]), p[6] as Int?, p[7] as Int?, Conversions.cast(p[8]), p[9] as ReportPageParamBean?)
    return null
  }
}
