package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invokeb14c6e90e6a0d7fe7e76ba28a5ecd116`: InvokeMethod {

  
  /**
   * Eleven args with mixed casts: index 7 must be a Long or null, and 5 and 8 an Int or null. The
   * others are converted.
   */
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`reportAppCommunityNoticeExposure$$68cf3fbb7729f819e1a27f4a2712fa9e$$AndroidAOP`(Conversions.d(args[0]),Conversions.d(args[1]),Conversions.d(args[2]),Conversions.d(args[3]),Conversions.d(args[4]),args[5] as Int?,Conversions.d(args[6]),args[7] as Long?,args[8] as Int?,Conversions.d(args[9]),Conversions.d(args[10]))
    return null
    
  }
}
