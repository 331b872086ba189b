package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invokeb33e17445b126fcbddb69042a46d96db`: InvokeMethod {

  
  /**
   * Fifteen args, all converted with Conversions.cast, are forwarded by position. A shorter array
   * throws before the target runs.
   */
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`reportHeroCardExposure$$13d9e27450186c7f765aea27005db4e8$$AndroidAOP`(Conversions.cast(args[0]),Conversions.cast(args[1]),Conversions.cast(args[2]),Conversions.cast(args[3]),Conversions.cast(args[4]),Conversions.cast(args[5]),Conversions.cast(args[6]),Conversions.cast(args[7]),Conversions.cast(args[8]),Conversions.cast(args[9]),Conversions.cast(args[10]),Conversions.cast(args[11]),Conversions.cast(args[12]),Conversions.cast(args[13]),Conversions.cast(args[14]))
    return null
    
  }
}
