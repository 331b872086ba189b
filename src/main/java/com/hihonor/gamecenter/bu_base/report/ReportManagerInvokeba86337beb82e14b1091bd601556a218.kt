/*
 * Forwards an InvokeMethod call to ReportManager's reportEventNodeButtonClick AOP method,
 * converting sixteen args by index, and discards whatever the target returns.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * The class keeps no state, so one instance can serve any number of dispatches.
 */
class `ReportManager$Invokeba86337beb82e14b1091bd601556a218`: InvokeMethod {

  
  /**
   * Sixteen args. Indexes 8 and 9 use Conversions.longValue; 0 to 4, 12 and 15 use Conversions.cast; the rest
   * use Conversions.intValue.
   */
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`reportEventNodeButtonClick$$cdfd6856396d69383e9c7dcac059c48b$$AndroidAOP`(Conversions.cast(args[0]),Conversions.cast(args[1]),Conversions.cast(args[2]),Conversions.cast(args[3]),Conversions.cast(args[4]),Conversions.intValue(args[5]),Conversions.intValue(args[6]),Conversions.intValue(args[7]),Conversions.longValue(args[8]),Conversions.longValue(args[9]),Conversions.intValue(args[10]),Conversions.intValue(args[11]),Conversions.cast(args[12]),Conversions.intValue(args[13]),Conversions.intValue(args[14]),Conversions.cast(args[15]))
    // Null is returned once the target has run. An args array with fewer than sixteen entries
    // fails earlier with an index error.
    return null
    
  }
}
