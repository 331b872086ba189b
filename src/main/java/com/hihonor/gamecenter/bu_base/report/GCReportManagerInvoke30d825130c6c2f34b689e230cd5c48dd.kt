package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * 上报弹窗状态
 */
@Suppress("all")
public open class `GCReportManager$Invoke30d825130c6c2f34b689e230cd5c48dd` : InvokeMethod {
  /**
   * Reads only args[0], through Conversions.intValue. Longer arrays are accepted and the extra elements
   * are ignored.
   */
  public override fun invoke(target: Any, args: Array<Any?>): Any? {
    (target as GCReportManager).`reportDialogStatus$$0972dc59e89c9874da7108a1064f5331$$AndroidAOP`(Conversions.intValue(args[0]))
    return null

  }

}
