/*
 * Forwards an InvokeMethod call to ReportManager's startApp AOP method with nine args by position
 * and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invokeb641fbf28e096315842c8089bfd0c174`: InvokeMethod {

  
  /**
   * Indexes 2, 3, 7 and 8 are plain Int? casts, and the other five go through Conversions.cast.
   */
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`startApp$$6e261dac52cb62f38117ec46738e4408$$AndroidAOP`(Conversions.cast(args[0]),Conversions.cast(args[1]),args[2] as Int?,args[3] as Int?,Conversions.cast(args[4]),Conversions.cast(args[5]),Conversions.cast(args[6]),args[7] as Int?,args[8] as Int?)
    return null
    
  }
}
