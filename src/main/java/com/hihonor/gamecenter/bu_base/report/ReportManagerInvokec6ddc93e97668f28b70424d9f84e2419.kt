/*
 * Forwards an InvokeMethod call to ReportManager's reportDetailsShareMenuClick AOP method with
 * seven args by position and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invokec6ddc93e97668f28b70424d9f84e2419`: InvokeMethod {

  
  /**
   * Indexes 2, 3, 5 and 6 are cast to Int?, and indexes 0, 1 and 4 use Conversions.cast.
   */
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`reportDetailsShareMenuClick$$3d42b7528c872c1d7994357fe9d8e174$$AndroidAOP`(Conversions.cast(args[0]),Conversions.cast(args[1]),args[2] as Int?,args[3] as Int?,Conversions.cast(args[4]),args[5] as Int?,args[6] as Int?)
    return null
    
  }
}
