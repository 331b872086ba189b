/*
 * Forwards four positional arguments to the reportAppDetailsPostCommentExposure $$AndroidAOP
 * method of a ReportManager, returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke1a475178fb34d8df66a76c7d58eb5af6` : InvokeMethod {
  override fun invoke(o: Any?, args: Array<Any?>): Any? {
    (o as ReportManager).`reportAppDetailsPostCommentExposure$$b09915d3c0ccaa115d314b0d9097d12b$$AndroidAOP`(Conversions.cast(args[0]), args[1] as Int?, args[2] as Int?, Conversions.cast(args[3]))
    return null
  }
}
