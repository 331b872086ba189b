package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invokeb18a44c60e292bfeac3e11944b40ed8f`: InvokeMethod {

  
  /**
   * Two args, both through Conversions.intValue, are passed in the target's parameter order.
   */
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`reportAppStartUpDialogClick$$47f898263a56a8e1155a86c7a4b3887d$$AndroidAOP`(Conversions.intValue(args[0]),Conversions.intValue(args[1]))
    return null
    
  }
}
