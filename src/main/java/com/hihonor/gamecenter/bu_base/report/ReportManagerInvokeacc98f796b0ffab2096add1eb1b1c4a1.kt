package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invokeacc98f796b0ffab2096add1eb1b1c4a1`: InvokeMethod {

  
  /**
   * Sixteen args, all through Conversions.d, are forwarded by position. A shorter array throws an
   * index error before the target runs.
   */
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`reportHeroMoreExposure$$cc33bf3101247e62a4af74c4cfe08ce8$$AndroidAOP`(Conversions.d(args[0]),Conversions.d(args[1]),Conversions.d(args[2]),Conversions.d(args[3]),Conversions.d(args[4]),Conversions.d(args[5]),Conversions.d(args[6]),Conversions.d(args[7]),Conversions.d(args[8]),Conversions.d(args[9]),Conversions.d(args[10]),Conversions.d(args[11]),Conversions.d(args[12]),Conversions.d(args[13]),Conversions.d(args[14]),Conversions.d(args[15]))
    return null
    
  }
}
