/*
 * Passes p[0] to ReportManager.reportTagDownloadBean as its single ReportTagDownloadBean argument
 * and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * AOP切点回调：调用 ReportManager.reportTagDownloadBean 原方法
 */
open class ReportManagerInvokeReportTagDownloadBean : InvokeMethod {
  override fun invoke(o: Any?, p: Array<Any?>): Any? {
    val obj = o as ReportManager
    // This is a hard cast, so a null or other type in p[0] throws.
    obj.reportTagDownloadBean(p[0] as ReportTagDownloadBean)
    return null
  }
}
