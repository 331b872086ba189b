/*
 * Routes an InvokeMethod call to ReportManager's reportRecommendFollowExposure AOP method,
 * converting six args by position with Conversions.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke9c59ca3adac9a11e927537834be3f56b`: InvokeMethod {

  
  /**
   * Throws ClassCastException if aop_target is not a ReportManager. Only index 3 goes through
   * Conversions.intValue.
   */
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`reportRecommendFollowExposure$$4c14da33e2f29882b97617d0f3539a36$$AndroidAOP`(Conversions.cast(args[0]),Conversions.cast(args[1]),Conversions.cast(args[2]),Conversions.intValue(args[3]),Conversions.cast(args[4]),Conversions.cast(args[5]))
    return null
    
  }
}
