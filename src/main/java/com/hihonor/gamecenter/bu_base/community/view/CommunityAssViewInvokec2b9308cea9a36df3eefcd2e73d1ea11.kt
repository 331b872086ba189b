package com.hihonor.gamecenter.bu_base.community.view

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * 将 AOP 切面调用转发到织入后的原方法
 */
class `CommunityAssView$Invokec2b9308cea9a36df3eefcd2e73d1ea11` : InvokeMethod {
  /**
   * Arguments must follow the woven method's parameter order. Indexes 0–2, 5, 8 and 9 pass through
   * Conversions.cast, and a mismatched type throws ClassCastException.
   */
  override fun invoke(o: Any?, args: Array<out Any?>): Any? {
    (o as CommunityAssView).`reportStrategyGuideCatalogueClick$$3f0c58d1d71f238c65e07cbb14e11067$$AndroidAOP`(
       Conversions.cast(args[0]) as  String?,
       Conversions.cast(args[1]) as  String?,
       Conversions.cast(args[2]) as  String?,
       args[3] as  Long?,
       args[4] as  Int?,
       Conversions.cast(args[5]) as  String?,
       args[6] as  Int?,
       args[7] as  Int?,
       Conversions.cast(args[8]) as  String?,
       Conversions.cast(args[9]) as  String?,
    )
    return null
  }
}
