package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

import java.util.concurrent.ConcurrentHashMap

/**
 * 上报当前页面停留时长
 */
@Suppress("all")
public open class `GCReportManager$Invoke385bfe779e0881933f8fb6ea1b6a1174` : InvokeMethod {
  /**
   * Eleven args: indexes 0 to 8 go through Conversions.cast, index 9 through Conversions.longValue, and index
   * 10 is a map or null. The map's key and value types are not checked at runtime.
   */
  public override fun invoke(target: Any, args: Array<Any?>): Any? {
    (target as GCReportManager).`reportCurrentPageStayTime$$ae1c3f836fd639bbc1bf320600da841d$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), Conversions.cast(args[5]), Conversions.cast(args[6]), Conversions.cast(args[7]), Conversions.cast(args[8]), Conversions.longValue(args[9]), args[10] as ConcurrentHashMap<kotlin.String, kotlin.Long>?)
    return null

  }

}
