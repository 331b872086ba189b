package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invokeacc98f796b0ffab2096add1eb1b1c4a1`: InvokeMethod {

  
  /**
   * Sixteen args, all through Conversions.cast, are forwarded by position. A shorter array throws an
   * index error before the target runs.
   */
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`reportHeroMoreExposure$$cc33bf3101247e62a4af74c4cfe08ce8$$AndroidAOP`(Conversions.cast(args[0]),Conversions.cast(args[1]),Conversions.cast(args[2]),Conversions.cast(args[3]),Conversions.cast(args[4]),Conversions.cast(args[5]),Conversions.cast(args[6]),Conversions.cast(args[7]),Conversions.cast(args[8]),Conversions.cast(args[9]),Conversions.cast(args[10]),Conversions.cast(args[11]),Conversions.cast(args[12]),Conversions.cast(args[13]),Conversions.cast(args[14]),Conversions.cast(args[15]))
    return null
    
  }
}
