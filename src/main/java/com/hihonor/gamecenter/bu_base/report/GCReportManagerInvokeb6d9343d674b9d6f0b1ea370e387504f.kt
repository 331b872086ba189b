package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invokeb6d9343d674b9d6f0b1ea370e387504f` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    // Both args go through Conversions.intValue. The target returns no value, so invoke yields null.
    manager.`reportAppStartUpDialogClick$$a53c3d8edbb1dec647b8e536acf23fd8$$AndroidAOP`(Conversions.intValue(`args`[0]), Conversions.intValue(`args`[1]))
    return null
  }
}
