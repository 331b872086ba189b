/*
 * Forwards an InvokeMethod call to ReportManager's reportMainNavDownloadingExposure AOP method
 * with two args.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invokea66d36ee9034a4bd0dad16a75b3a2cba`: InvokeMethod {

  
  /**
   * The cast args[0] as Int? lets null through but throws on a non-Int value, and null is then
   * returned.
   */
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`reportMainNavDownloadingExposure$$07ba259d4aada8718cba4cc322b25c59$$AndroidAOP`(args[0] as Int?,Conversions.cast(args[1]))
    return null
    
  }
}
