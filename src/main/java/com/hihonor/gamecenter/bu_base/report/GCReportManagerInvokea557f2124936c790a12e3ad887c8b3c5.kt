package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invokea557f2124936c790a12e3ad887c8b3c5` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    // Five args, each passed through Conversions.d in the same order the target declares its
    // parameters.
    manager.`reportForumListExposure$$6a19785c5dcf946b2c4a88ce1b5ed5bb$$AndroidAOP`(Conversions.d(`args`[0]), Conversions.d(`args`[1]),
        Conversions.d(`args`[2]), Conversions.d(`args`[3]), Conversions.d(`args`[4]))
    return null
  }
}
