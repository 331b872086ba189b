/*
 * Bridges InvokeMethod to a GCReportManager report method, passing args[0] as a DialogReportBean
 * or null and returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * 上报弹窗通用埋点
 */
@Suppress("all")
public open class `GCReportManager$Invoke25171b2870531cdd845501caff9287c7` : InvokeMethod {
  /**
   * Any other type at args[0] throws ClassCastException.
   */
  public override fun invoke(target: Any, args: Array<Any?>): Any? {
    (target as GCReportManager).`reportDialogComm$$c52dd9d7486d78943d9128f0a0fb5418$$AndroidAOP`(args[0] as DialogReportBean?)
    return null

  }

}
