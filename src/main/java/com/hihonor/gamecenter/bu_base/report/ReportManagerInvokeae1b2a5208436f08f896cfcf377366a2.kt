/*
 * Forwards an InvokeMethod call to ReportManager's reportGameSpaceTime AOP method with one arg and
 * returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invokeae1b2a5208436f08f896cfcf377366a2`: InvokeMethod {

  
  /**
   * args[0] must be a Long or null, or a ClassCastException is thrown.
   */
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`reportGameSpaceTime$$3f2491de4e5791a531297f4af24eb4f1$$AndroidAOP`(args[0] as Long?)
    return null
    
  }
}
