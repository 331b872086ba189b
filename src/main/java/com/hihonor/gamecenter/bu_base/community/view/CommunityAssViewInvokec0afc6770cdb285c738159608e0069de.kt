package com.hihonor.gamecenter.bu_base.community.view

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * 将 AOP 切面调用转发到织入后的原方法
 */
class `CommunityAssView$Invokec0afc6770cdb285c738159608e0069de` : InvokeMethod {
  /**
   * Arguments must follow the woven method's parameter order. Indexes 0, 1, 4, 5 and 9 pass
   * through Conversions.cast, and a mismatched type throws ClassCastException.
   */
  override fun invoke(o: Any?, args: Array<out Any?>): Any? {
    (o as CommunityAssView).`reportKVAssClick$$2e06f07603991931b075d647da4e33e5$$AndroidAOP`(
       Conversions.cast(args[0]) as  String?,
       Conversions.cast(args[1]) as  String?,
       args[2] as  Long?,
       args[3] as  Int?,
       Conversions.cast(args[4]) as  String?,
       Conversions.cast(args[5]) as  String?,
       args[6] as  Int?,
       args[7] as  Int?,
       args[8] as  Int?,
       Conversions.cast(args[9]) as  String?,
       args[10] as  Int?,
    )
    return null
  }
}
