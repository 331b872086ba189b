/*
 * Forwards three positional arguments to the reportJumpToActivity $$AndroidAOP method of a
 * ReportManager.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke19ff03341b8083ab7f3bb50c2d42c002` : InvokeMethod {
  override fun invoke(o: Any?, args: Array<Any?>): Any? {
    (o as ReportManager).`reportJumpToActivity$$89c7eb2954732b1c747082c4f27b1a3a$$AndroidAOP`(Conversions.cast(args[0]), args[1] as Long?, Conversions.cast(args[2]))
    return null
  }
}
