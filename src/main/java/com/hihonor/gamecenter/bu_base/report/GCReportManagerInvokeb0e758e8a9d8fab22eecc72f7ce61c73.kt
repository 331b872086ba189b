package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invokeb0e758e8a9d8fab22eecc72f7ce61c73` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    // Three args mapped by index, each through Conversions.cast. Extra array elements are ignored.
    manager.`reportSecondTagListVisible$$8c5785c85aceb8fc2da2c9fbb5e56abc$$AndroidAOP`(Conversions.cast(`args`[0]), Conversions.cast(`args`[1]),
        Conversions.cast(`args`[2]))
    return null
  }
}
