/*
 * Bridges InvokeMethod to a nine-parameter GCReportManager report method and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * 上报新分类特型页图片曝光
 */
@Suppress("all")
public open class `GCReportManager$Invoke333e0527219e6899f4ec234e3ed1bc14` : InvokeMethod {
  /**
   * Indexes 1, 2 and 4 must be Int or null and index 5 Long or null. Index 7 goes through
   * Conversions.intValue and the rest through Conversions.cast.
   */
  public override fun invoke(target: Any, args: Array<Any?>): Any? {
    (target as GCReportManager).`reportNewClassificationSpecialPictureExposure$$14eb5cd3ea56351afdc75e8e0842e0f3$$AndroidAOP`(Conversions.cast(args[0]), args[1] as kotlin.Int?, args[2] as kotlin.Int?, Conversions.cast(args[3]), args[4] as kotlin.Int?, args[5] as kotlin.Long?, Conversions.cast(args[6]), Conversions.intValue(args[7]), Conversions.cast(args[8]))
    return null

  }

}
