package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invokeafd3605d0f0aea6ee38595a5c6d786cc` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    // Six args: indices 2 and 3 are Int? casts, index 4 goes through Conversions.intValue, and the rest
    // through Conversions.cast.
    manager.`reportWriteCalendarPermissionClick$$54f2b677033c934156d13c0f23fd700e$$AndroidAOP`(Conversions.cast(`args`[0]),
        Conversions.cast(`args`[1]), `args`[2] as Int?, `args`[3] as Int?, Conversions.intValue(`args`[4]),
        Conversions.cast(`args`[5]))
    return null
  }
}
