/*
 * Bridges an InvokeMethod call to ReportManager's reportGameUseTimeNotificationSend AOP method,
 * passing args 0 and 1 through Conversions.cast and returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invokea19b475fca977094012b8b2e01a72f0e`: InvokeMethod {

  
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`reportGameUseTimeNotificationSend$$7239214ceeece4c97ee2add83d3f22fd$$AndroidAOP`(Conversions.cast(args[0]),Conversions.cast(args[1]))
    return null
    
  }
}
