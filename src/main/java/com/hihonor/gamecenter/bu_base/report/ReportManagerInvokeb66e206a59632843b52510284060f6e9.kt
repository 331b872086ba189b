package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invokeb66e206a59632843b52510284060f6e9`: InvokeMethod {

  
  /**
   * Five args, all through Conversions.cast, are forwarded by position in the target's order.
   */
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`reportForumListExposure$$0216d78ec0f7b2951926605814edbd82$$AndroidAOP`(Conversions.cast(args[0]),Conversions.cast(args[1]),Conversions.cast(args[2]),Conversions.cast(args[3]),Conversions.cast(args[4]))
    return null
    
  }
}
