/*
 * Bridges InvokeMethod to a parameterless GCReportManager report method and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * 上报卸载游戏通知点击
 */
@Suppress("all")
public open class `GCReportManager$Invoke2ea9565c6bac5575febd6f20750cdca9` : InvokeMethod {
  /**
   * args is ignored, so an empty array works and only a target of another type fails.
   */
  public override fun invoke(target: Any, args: Array<Any?>): Any? {
    (target as GCReportManager).`reportUninstallGameNotificationClick$$e2ba6d82eef175608b748c10d8ac84fa$$AndroidAOP`()
    return null

  }

}
