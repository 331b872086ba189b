/*
 * Forwards an InvokeMethod call to ReportManager's reportStrategyGuideCatalogueExposure AOP method
 * with eleven args by position and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invokebde9618db3db203278c98cda09cb42e8`: InvokeMethod {

  
  /**
   * Index 6 is cast to Long? and indexes 7 and 9 to Int?, so null passes but any other type
   * throws. The other indexes use Conversions.cast.
   */
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`reportStrategyGuideCatalogueExposure$$eb0ebd0da45e3ae06b3f42c7e405c966$$AndroidAOP`(Conversions.cast(args[0]),Conversions.cast(args[1]),Conversions.cast(args[2]),Conversions.cast(args[3]),Conversions.cast(args[4]),Conversions.cast(args[5]),args[6] as Long?,args[7] as Int?,Conversions.cast(args[8]),args[9] as Int?,Conversions.cast(args[10]))
    return null
    
  }
}
