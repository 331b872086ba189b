package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * 上报二级标签列表下载按钮点击
 */
@Suppress("all")
public open class `GCReportManager$Invoke261f7f7335150acfca4f0d9405a622f7` : InvokeMethod {
  /**
   * Thirteen args are read by position. Indexes 6, 9 and 10 go through Conversions.intValue and the rest
   * through Conversions.cast, so reordering the caller passes values to the wrong parameters.
   */
  public override fun invoke(target: Any, args: Array<Any?>): Any? {
    (target as GCReportManager).`reportSecondTagListDownload$$3e2102165360108618154dd9d350e8eb$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), Conversions.cast(args[5]), Conversions.intValue(args[6]), Conversions.cast(args[7]), Conversions.cast(args[8]), Conversions.intValue(args[9]), Conversions.intValue(args[10]), Conversions.cast(args[11]), Conversions.cast(args[12]))
    return null

  }

}
