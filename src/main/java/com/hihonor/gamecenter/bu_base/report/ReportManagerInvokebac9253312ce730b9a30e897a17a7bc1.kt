/*
 * Forwards an InvokeMethod call to ReportManager's reportSearchApiTaskTime AOP method, casting
 * args 0 and 1 to Int? and Long?, and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invokebac9253312ce730b9a30e897a17a7bc1`: InvokeMethod {

  
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`reportSearchApiTaskTime$$88712889970cc2823c147e1ca5cb0e32$$AndroidAOP`(args[0] as Int?,args[1] as Long?)
    return null
    
  }
}
