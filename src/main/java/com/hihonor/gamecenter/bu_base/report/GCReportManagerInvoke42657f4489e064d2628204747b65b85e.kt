/*
 * Passes slot 0 as a ReportTagDownloadBean and slot 1 as a ReportPageParamBean to
 * reportTagDownloadBean on _this as a GCReportManager; either may be null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `GCReportManager$Invoke42657f4489e064d2628204747b65b85e` : InvokeMethod {
  override fun invoke(_this: Any?, p: Array<Any?>): Any? {
    (_this as GCReportManager).`reportTagDownloadBean$$46fc3d5f5468fa269c32d17073a38fc6$$AndroidAOP`(p[0] as ReportTagDownloadBean?, p[1] as ReportPageParamBean?)
    return null
  }
}
