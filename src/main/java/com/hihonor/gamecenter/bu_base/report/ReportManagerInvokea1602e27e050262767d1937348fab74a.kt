/*
 * Hands an InvokeMethod call to ReportManager's reportWelfarePageActivitiesBtnClick AOP method,
 * taking its four args by position and returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invokea1602e27e050262767d1937348fab74a`: InvokeMethod {

  
  /**
   * Four args alternate calls: indexes 0 and 2 use Conversions.cast, while 1 and 3 use Conversions.intValue.
   */
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`reportWelfarePageActivitiesBtnClick$$eddfb206c13c90c1b7239624190d82f1$$AndroidAOP`(Conversions.cast(args[0]),Conversions.intValue(args[1]),Conversions.cast(args[2]),Conversions.intValue(args[3]))
    // This is null whatever the target does. An args array with fewer than four entries throws
    // before this line runs.
    return null
    
  }
}
