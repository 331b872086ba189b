package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke9c59ca3adac9a11e927537834be3f56b`: InvokeMethod {

  
  /**
   * Six args are forwarded by position, so their order must match the target method's parameter
   * list.
   */
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`reportRecommendFollowExposure$$4c14da33e2f29882b97617d0f3539a36$$AndroidAOP`(Conversions.d(args[0]),Conversions.d(args[1]),Conversions.d(args[2]),Conversions.intValue(args[3]),Conversions.d(args[4]),Conversions.d(args[5]))
    return null
    
  }
}
