package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invokeb009c4fb6eb3de5224d7158b53406f73` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    // Nine args: index 0 via Conversions.longValue, index 1 via Conversions.intValue, and indices 2 through 8 via
    // Conversions.cast, in target parameter order.
    manager.`reportFloatBallClick$$862600265112c99c3811d4c389d89c41$$AndroidAOP`(Conversions.longValue(`args`[0]), Conversions.intValue(`args`[1]),
        Conversions.cast(`args`[2]), Conversions.cast(`args`[3]), Conversions.cast(`args`[4]), Conversions.cast(`args`[5]),
        Conversions.cast(`args`[6]), Conversions.cast(`args`[7]), Conversions.cast(`args`[8]))
    return null
  }
}
