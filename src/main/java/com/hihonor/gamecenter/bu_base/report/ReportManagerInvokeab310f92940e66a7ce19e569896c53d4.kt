/*
 * Calls ReportManager's reportGameSpaceEmptyAddGamesClick AOP method, which takes no arguments,
 * for an InvokeMethod dispatch. args is ignored and null is returned.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invokeab310f92940e66a7ce19e569896c53d4`: InvokeMethod {

  
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`reportGameSpaceEmptyAddGamesClick$$5f83eae4b35aacce84b6ab003b4080af$$AndroidAOP`()
    return null
    
  }
}
