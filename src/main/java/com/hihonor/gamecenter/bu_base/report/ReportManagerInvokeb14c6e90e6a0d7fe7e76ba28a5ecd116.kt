/*
 * Forwards an InvokeMethod call to ReportManager's reportAppCommunityNoticeExposure AOP method
 * with eleven args by position and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invokeb14c6e90e6a0d7fe7e76ba28a5ecd116`: InvokeMethod {

  
  /**
   * Indexes 5 and 8 are cast to Int? and index 7 to Long?. These casts accept null but throw on
   * other types, and the rest use Conversions.cast.
   */
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`reportAppCommunityNoticeExposure$$68cf3fbb7729f819e1a27f4a2712fa9e$$AndroidAOP`(Conversions.cast(args[0]),Conversions.cast(args[1]),Conversions.cast(args[2]),Conversions.cast(args[3]),Conversions.cast(args[4]),args[5] as Int?,Conversions.cast(args[6]),args[7] as Long?,args[8] as Int?,Conversions.cast(args[9]),Conversions.cast(args[10]))
    return null
    
  }
}
