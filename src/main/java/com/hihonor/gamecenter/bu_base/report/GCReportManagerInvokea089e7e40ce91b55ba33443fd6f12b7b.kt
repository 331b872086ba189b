package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invokea089e7e40ce91b55ba33443fd6f12b7b` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    // Needs nine args in the target's parameter order: index 6 goes through Conversions.intValue, every
    // other index through Conversions.cast.
    manager.`reportSecondTagListScrollVisible$$3ca400664e63fd2e6f2119d45b82cf6a$$AndroidAOP`(Conversions.cast(`args`[0]), Conversions.cast(`args`[1]),
        Conversions.cast(`args`[2]), Conversions.cast(`args`[3]), Conversions.cast(`args`[4]),
        Conversions.cast(`args`[5]), Conversions.intValue(`args`[6]), Conversions.cast(`args`[7]), Conversions.cast(`args`[8]))
    return null
  }
}
