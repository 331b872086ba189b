/*
 * Bridges InvokeMethod to a two-parameter GCReportManager report method and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * 上报“正在下载”入口曝光
 */
@Suppress("all")
public open class `GCReportManager$Invoke25db665247da6e8e503831bde7cabadd` : InvokeMethod {
  /**
   * args[0] must be an Int or null, and args[1] goes through Conversions.cast, so the order must
   * match the target's parameters.
   */
  public override fun invoke(target: Any, args: Array<Any?>): Any? {
    (target as GCReportManager).`reportMainNavDownloadingExposure$$a25a24d529a02a5e4d5b905483ca1c3b$$AndroidAOP`(args[0] as kotlin.Int?, Conversions.cast(args[1]))
    return null

  }

}
