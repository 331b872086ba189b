package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invokeb33e17445b126fcbddb69042a46d96db`: InvokeMethod {

  
  /**
   * Fifteen args, all converted with Conversions.d, are forwarded by position. A shorter array
   * throws before the target runs.
   */
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`reportHeroCardExposure$$13d9e27450186c7f765aea27005db4e8$$AndroidAOP`(Conversions.d(args[0]),Conversions.d(args[1]),Conversions.d(args[2]),Conversions.d(args[3]),Conversions.d(args[4]),Conversions.d(args[5]),Conversions.d(args[6]),Conversions.d(args[7]),Conversions.d(args[8]),Conversions.d(args[9]),Conversions.d(args[10]),Conversions.d(args[11]),Conversions.d(args[12]),Conversions.d(args[13]),Conversions.d(args[14]))
    return null
    
  }
}
