/*
 * Calls ReportManager's reportReadCalendarPermissionClick AOP method for an InvokeMethod dispatch,
 * taking its single arg through Conversions.intValue. The result is always null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invokea6632d71c9e882a31413363ffb83fcb1`: InvokeMethod {

  
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`reportReadCalendarPermissionClick$$221f9340054d104ebd6b05774779eec6$$AndroidAOP`(Conversions.intValue(args[0]))
    return null
    
  }
}
