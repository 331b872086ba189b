package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * 上报应用详情评论发布成功
 */
@Suppress("all")
public open class `GCReportManager$Invoke29082c313cab5957ca5eaaa18b7266ca` : InvokeMethod {
  /**
   * Three args: index 0 goes through Conversions.cast, and indexes 1 and 2 through Conversions.intValue. The
   * array needs at least three elements.
   */
  public override fun invoke(target: Any, args: Array<Any?>): Any? {
    (target as GCReportManager).`reportAppDetailCommentPublishSuccess$$5eeff4938cbdfb0ecb10de90d3bf1393$$AndroidAOP`(Conversions.cast(args[0]), Conversions.intValue(args[1]), Conversions.intValue(args[2]))
    return null

  }

}
