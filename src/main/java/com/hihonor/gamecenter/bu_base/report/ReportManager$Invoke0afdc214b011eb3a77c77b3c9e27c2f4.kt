/*
 * Forwards six positional arguments to the reportAppDetailsCommentAreaExposure $$AndroidAOP method
 * on a ReportManager and discards any result.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke0afdc214b011eb3a77c77b3c9e27c2f4` : InvokeMethod {
  override fun invoke(o: Any?, args: Array<Any?>): Any? {
    (o as ReportManager).`reportAppDetailsCommentAreaExposure$$964236d81a0a9c857766a35946d38ade$$AndroidAOP`(Conversions.cast(args[0]), args[1] as Int?, args[2] as Int?, Conversions.cast(args[3]), Conversions.cast(args[4]), Conversions.cast(args[5]))
    return null
  }
}
