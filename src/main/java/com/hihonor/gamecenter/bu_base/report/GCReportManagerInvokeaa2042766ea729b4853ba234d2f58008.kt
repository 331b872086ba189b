package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invokeaa2042766ea729b4853ba234d2f58008` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    // Three positional args, all through Conversions.cast. Any elements past index 2 are never read.
    manager.`reportExpenseRecordClick$$8c5785c85aceb8fc2da2c9fbb5e56abc$$AndroidAOP`(Conversions.cast(`args`[0]), Conversions.cast(`args`[1]),
        Conversions.cast(`args`[2]))
    return null
  }
}
