/*
 * Forwards an InvokeMethod call to ReportManager's reportHomeWelfareModuleExposure AOP method with
 * eight args by position, then returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invokeaef546041449c195225bd31e82b30031`: InvokeMethod {

  
  /**
   * Indexes 3 and 4 are cast straight to Int?, so null passes through. Indexes 5 and 7 go through
   * Conversions.intValue.
   */
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`reportHomeWelfareModuleExposure$$77ab46bb94664705c786779c7bfe8d4a$$AndroidAOP`(Conversions.cast(args[0]),Conversions.cast(args[1]),Conversions.cast(args[2]),args[3] as Int?,args[4] as Int?,Conversions.intValue(args[5]),Conversions.cast(args[6]),Conversions.intValue(args[7]))
    return null
    
  }
}
