/*
 * Forwards an InvokeMethod call to ReportManager's reportGameSpaceGameItemClick AOP method,
 * passing both args through Conversions.cast, and returns null. A target that is not a
 * ReportManager throws ClassCastException.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invokebeb13ce9ad47cd07e13d3312335fe7a7`: InvokeMethod {

  
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`reportGameSpaceGameItemClick$$7239214ceeece4c97ee2add83d3f22fd$$AndroidAOP`(Conversions.cast(args[0]),Conversions.cast(args[1]))
    return null
    
  }
}
