package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * 上报事件节点活动页面进入
 */
@Suppress("all")
public open class `GCReportManager$Invoke34b7c3f6f3c84e03b969e9ec8f53e992` : InvokeMethod {
  /**
   * Six args are read in order. Indexes 3 and 4 go through Conversions.intValue and the others through
   * Conversions.cast.
   */
  public override fun invoke(target: Any, args: Array<Any?>): Any? {
    (target as GCReportManager).`reportEventNodeActivityVisit$$c68d9867b736ddf4d42e444fa59e85b3$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.intValue(args[3]), Conversions.intValue(args[4]), Conversions.cast(args[5]))
    return null

  }

}
