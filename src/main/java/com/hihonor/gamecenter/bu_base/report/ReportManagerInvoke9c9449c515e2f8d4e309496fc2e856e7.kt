/*
 * Passes fourteen args from an InvokeMethod call on to ReportManager's reportEventNodeImageClick
 * AOP method and discards its result.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke9c9449c515e2f8d4e309496fc2e856e7`: InvokeMethod {

  
  /**
   * Indexes 0 to 4, 12 and 13 go through Conversions.cast, 5 to 7, 10 and 11 through intValue, and
   * 8 and 9 through longValue.
   */
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`reportEventNodeImageClick$$cec6e6e0ff27ada8073e3babbd1f1153$$AndroidAOP`(Conversions.cast(args[0]),Conversions.cast(args[1]),Conversions.cast(args[2]),Conversions.cast(args[3]),Conversions.cast(args[4]),Conversions.intValue(args[5]),Conversions.intValue(args[6]),Conversions.intValue(args[7]),Conversions.longValue(args[8]),Conversions.longValue(args[9]),Conversions.intValue(args[10]),Conversions.intValue(args[11]),Conversions.cast(args[12]),Conversions.cast(args[13]))
    return null
    
  }
}
