/*
 * Bridges InvokeMethod to a GCReportManager report method with nine positional parameters,
 * discarding any result and returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * 上报攻略搜索列表点击
 */
@Suppress("all")
public open class `GCReportManager$Invoke22aaba66a5627fbf229397b1cfd1565c` : InvokeMethod {
  /**
   * Indexes 3 and 7 must be Int or null and index 6 Long or null, or the cast throws
   * ClassCastException; the rest go through Conversions.cast.
   */
  public override fun invoke(target: Any, args: Array<Any?>): Any? {
    (target as GCReportManager).`reportStrategyGuideSearchClick$$6e8164656dc3564f4e305eef91149356$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), args[3] as kotlin.Int?, Conversions.cast(args[4]), Conversions.cast(args[5]), args[6] as kotlin.Long?, args[7] as kotlin.Int?, Conversions.cast(args[8]))
    return null

  }

}
