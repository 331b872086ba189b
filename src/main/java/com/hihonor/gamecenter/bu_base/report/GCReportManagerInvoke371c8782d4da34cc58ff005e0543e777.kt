package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * 上报 论坛列表可见
 */
@Suppress("all")
public open class `GCReportManager$Invoke371c8782d4da34cc58ff005e0543e777` : InvokeMethod {
  /**
   * All four args go through Conversions.cast. Extra array elements are ignored, and the call always
   * returns null.
   */
  public override fun invoke(target: Any, args: Array<Any?>): Any? {
    (target as GCReportManager).`reportForumListVisible$$c3f1d62a00be564dbbdfe567ae18ac92$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]))
    return null

  }

}
