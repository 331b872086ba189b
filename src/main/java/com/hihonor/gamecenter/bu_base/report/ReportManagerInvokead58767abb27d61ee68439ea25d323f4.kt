/*
 * Calls ReportManager's reportCleanupClick AOP method, which takes no arguments, for an
 * InvokeMethod dispatch, ignoring args and always returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invokead58767abb27d61ee68439ea25d323f4`: InvokeMethod {

  
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`reportCleanupClick$$5f83eae4b35aacce84b6ab003b4080af$$AndroidAOP`()
    return null
    
  }
}
