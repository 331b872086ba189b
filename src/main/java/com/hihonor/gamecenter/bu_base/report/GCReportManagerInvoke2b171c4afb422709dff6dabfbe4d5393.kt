/*
 * Bridges InvokeMethod to a GCReportManager report method that takes no parameters, so args is
 * never read.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * 上报游戏空间性能点击
 */
@Suppress("all")
public open class `GCReportManager$Invoke2b171c4afb422709dff6dabfbe4d5393` : InvokeMethod {
  /**
   * Only the cast of target can fail here, even with an empty args array.
   */
  public override fun invoke(target: Any, args: Array<Any?>): Any? {
    (target as GCReportManager).`reportGameSpacePerformanceClick$$e2ba6d82eef175608b748c10d8ac84fa$$AndroidAOP`()
    return null

  }

}
