package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invokeb48b845ebf1017e1cb701db3445ff89a`: InvokeMethod {

  
  /**
   * Five args. Index 2 alone uses Conversions.longValue, so keep that index-to-call pairing when editing.
   */
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`reportResourceDownload$$d88601135a0d62c610ec8aed1017c8f0$$AndroidAOP`(Conversions.intValue(args[0]),Conversions.intValue(args[1]),Conversions.longValue(args[2]),Conversions.cast(args[3]),Conversions.cast(args[4]))
    return null
    
  }
}
