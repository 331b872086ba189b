/*
 * Forwards an InvokeMethod call to ReportManager's reportSplashAdvertisementExposure AOP method
 * with five args by position.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * The class has no fields, so each dispatch depends only on aop_target and args.
 */
class `ReportManager$Invokebfa7bc6613727b26adda849f930719e6`: InvokeMethod {

  
  /**
   * Five args. Only index 0 goes through Conversions.longValue, and indexes 1 to 4 go through
   * Conversions.cast.
   */
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`reportSplashAdvertisementExposure$$b10a9f8585834346d06e4e3ff3bff1bc$$AndroidAOP`(Conversions.longValue(args[0]),Conversions.cast(args[1]),Conversions.cast(args[2]),Conversions.cast(args[3]),Conversions.cast(args[4]))
    // Every call returns null, whatever the target returns.
    return null
    
  }
}
