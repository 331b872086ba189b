package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invokea557f2124936c790a12e3ad887c8b3c5` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    // Five args, each passed through Conversions.cast in the same order the target declares its
    // parameters.
    manager.`reportForumListExposure$$6a19785c5dcf946b2c4a88ce1b5ed5bb$$AndroidAOP`(Conversions.cast(`args`[0]), Conversions.cast(`args`[1]),
        Conversions.cast(`args`[2]), Conversions.cast(`args`[3]), Conversions.cast(`args`[4]))
    return null
  }
}
