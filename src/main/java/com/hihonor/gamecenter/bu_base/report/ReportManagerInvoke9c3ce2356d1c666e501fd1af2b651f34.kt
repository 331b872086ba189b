/*
 * Forwards an InvokeMethod call to ReportManager's reportUpgradeCouponPageVisit AOP method,
 * converting three args by position.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke9c3ce2356d1c666e501fd1af2b651f34`: InvokeMethod {

  
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`reportUpgradeCouponPageVisit$$b27e0ad99913df4d23d3ff9b063c91a2$$AndroidAOP`(Conversions.cast(args[0]),Conversions.cast(args[1]),args[2] as Int?)
    // The target's result is not passed on, so callers always get null.
    return null
    
  }
}
