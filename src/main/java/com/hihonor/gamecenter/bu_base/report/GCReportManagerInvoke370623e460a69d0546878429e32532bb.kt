/*
 * Bridges InvokeMethod to a thirteen-parameter GCReportManager report method and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * 上报福利-赠送礼包-安装提示弹窗点击-立即安装上报
 */
@Suppress("all")
public open class `GCReportManager$Invoke370623e460a69d0546878429e32532bb` : InvokeMethod {
  /**
   * Indexes 5 and 11 must be Int or null and index 10 Long or null. The other ten go through
   * Conversions.cast, so a shifted caller array puts values into the wrong parameters.
   */
  public override fun invoke(target: Any, args: Array<Any?>): Any? {
    (target as GCReportManager).`reportWelfareGiftInstallTipClickInstall$$1c595aa8caffea520705ae5afa07f26b$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), args[5] as kotlin.Int?, Conversions.cast(args[6]), Conversions.cast(args[7]), Conversions.cast(args[8]), Conversions.cast(args[9]), args[10] as kotlin.Long?, args[11] as kotlin.Int?, Conversions.cast(args[12]))
    return null

  }

}
