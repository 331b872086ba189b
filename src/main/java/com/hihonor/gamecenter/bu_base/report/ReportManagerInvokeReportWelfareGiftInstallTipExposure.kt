/*
 * Calls the no-argument ReportManager.reportWelfareGiftInstallTipEXPOSURE on o and returns null; p
 * is not read.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * AOP切点回调：调用 ReportManager.reportWelfareGiftInstallTipEXPOSURE 原方法
 */
open class ReportManagerInvokeReportWelfareGiftInstallTipExposure : InvokeMethod {
  override fun invoke(o: Any?, p: Array<Any?>): Any? {
    val obj = o as ReportManager
    // The called method's name ends in upper-case EXPOSURE, unlike this class name.
    obj.reportWelfareGiftInstallTipEXPOSURE()
    return null
  }
}
