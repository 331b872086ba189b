/*
 * Bridges InvokeMethod to a six-parameter GCReportManager report method and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

import java.util.concurrent.ConcurrentHashMap

/**
 * 上报福利中心页面进入
 */
@Suppress("all")
public open class `GCReportManager$Invoke3391fd5f109b079fffd343fdf870b1cf` : InvokeMethod {
  /**
   * args[5] must be a ConcurrentHashMap or null. Its String and Long type arguments are erased, so
   * wrong entry types are not caught by this cast.
   */
  public override fun invoke(target: Any, args: Array<Any?>): Any? {
    (target as GCReportManager).`reportWelfareCenterVisit$$ae2c0db30c4d0b2a2756032f07e19bbe$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), args[5] as ConcurrentHashMap<kotlin.String, kotlin.Long>?)
    return null

  }

}
