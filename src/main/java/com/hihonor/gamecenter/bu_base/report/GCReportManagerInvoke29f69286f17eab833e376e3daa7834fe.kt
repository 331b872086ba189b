/*
 * Bridges InvokeMethod to a GCReportManager report method that takes one Long or null from
 * args[0], and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * 上报游戏空间时长
 */
@Suppress("all")
public open class `GCReportManager$Invoke29f69286f17eab833e376e3daa7834fe` : InvokeMethod {
  /**
   * A non-Long at args[0] throws ClassCastException, because a boxed Int is not widened by the
   * cast.
   */
  public override fun invoke(target: Any, args: Array<Any?>): Any? {
    (target as GCReportManager).`reportGameSpaceTime$$848e65c3433e09e36134fe9136dca243$$AndroidAOP`(args[0] as kotlin.Long?)
    return null

  }

}
