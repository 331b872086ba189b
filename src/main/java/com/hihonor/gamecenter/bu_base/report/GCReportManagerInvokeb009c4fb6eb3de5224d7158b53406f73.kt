package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invokeb009c4fb6eb3de5224d7158b53406f73` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    // Nine args: index 0 via Conversions.longValue, index 1 via Conversions.intValue, and indices 2 through 8 via
    // Conversions.d, in target parameter order.
    manager.`reportFloatBallClick$$862600265112c99c3811d4c389d89c41$$AndroidAOP`(Conversions.longValue(`args`[0]), Conversions.intValue(`args`[1]),
        Conversions.d(`args`[2]), Conversions.d(`args`[3]), Conversions.d(`args`[4]), Conversions.d(`args`[5]),
        Conversions.d(`args`[6]), Conversions.d(`args`[7]), Conversions.d(`args`[8]))
    return null
  }
}
