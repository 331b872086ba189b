package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invokea089e7e40ce91b55ba33443fd6f12b7b` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    // Needs nine args in the target's parameter order: index 6 goes through Conversions.intValue, every
    // other index through Conversions.d.
    manager.`reportSecondTagListScrollVisible$$3ca400664e63fd2e6f2119d45b82cf6a$$AndroidAOP`(Conversions.d(`args`[0]), Conversions.d(`args`[1]),
        Conversions.d(`args`[2]), Conversions.d(`args`[3]), Conversions.d(`args`[4]),
        Conversions.d(`args`[5]), Conversions.intValue(`args`[6]), Conversions.d(`args`[7]), Conversions.d(`args`[8]))
    return null
  }
}
