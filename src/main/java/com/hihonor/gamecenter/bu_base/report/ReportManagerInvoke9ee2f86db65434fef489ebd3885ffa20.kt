/*
 * Adapts an InvokeMethod call into ReportManager's reportAppDetailCommentPublishStart AOP method
 * with three args: index 0 goes through Conversions.cast, indexes 1 and 2 through
 * Conversions.intValue, and the result is null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke9ee2f86db65434fef489ebd3885ffa20`: InvokeMethod {

  
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`reportAppDetailCommentPublishStart$$0cdea7a21897d062c95ee36258a3dbc5$$AndroidAOP`(Conversions.cast(args[0]),Conversions.intValue(args[1]),Conversions.intValue(args[2]))
    return null
    
  }
}
