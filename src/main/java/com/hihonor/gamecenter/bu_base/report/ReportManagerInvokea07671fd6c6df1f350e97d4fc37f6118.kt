package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invokea07671fd6c6df1f350e97d4fc37f6118`: InvokeMethod {

  
  /**
   * Nine args in target parameter order. Only args[6] takes Conversions.intValue and the rest take
   * Conversions.cast, so keep each index's call as written.
   */
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`reportSecondTagListScrollVisible$$109df524906ce17ddcbdec7b40ab1a91$$AndroidAOP`(Conversions.cast(args[0]),Conversions.cast(args[1]),Conversions.cast(args[2]),Conversions.cast(args[3]),Conversions.cast(args[4]),Conversions.cast(args[5]),Conversions.intValue(args[6]),Conversions.cast(args[7]),Conversions.cast(args[8]))
    return null
    
  }
}
