/*
 * Casts the receiver to ReportManager and passes three positional arguments to its
 * reportWelfareCenterVisit $$AndroidAOP method.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke03e8779b5ae1e903fff850ee5863fe75` : InvokeMethod {
  override fun invoke(o: Any?, args: Array<Any?>): Any? {
    (o as ReportManager).`reportWelfareCenterVisit$$4a3cedb90329f1be0a47e6d49276f434$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]))
    // invoke always returns null, so any result of the target is dropped.
    return null
  }
}
