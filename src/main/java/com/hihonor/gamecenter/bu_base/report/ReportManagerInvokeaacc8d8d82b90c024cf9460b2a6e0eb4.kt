/*
 * Calls ReportManager's reportAgreementVisit AOP method for an InvokeMethod dispatch, converting
 * its one arg with Conversions.intValue. invoke then returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invokeaacc8d8d82b90c024cf9460b2a6e0eb4`: InvokeMethod {

  
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`reportAgreementVisit$$221f9340054d104ebd6b05774779eec6$$AndroidAOP`(Conversions.intValue(args[0]))
    return null
    
  }
}
