package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invokeaa248708770795265c86ece45d9cec17` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    // Seven args, with only index 1 going through Conversions.intValue. The app-detail request-time
    // invoker uses the identical mapping and method suffix.
    manager.`reportInstallManagementAssRequestTime$$1c5d2a929959b250bda466582129029b$$AndroidAOP`(Conversions.cast(`args`[0]),
        Conversions.intValue(`args`[1]), Conversions.cast(`args`[2]), Conversions.cast(`args`[3]), Conversions.cast(`args`[4]),
        Conversions.cast(`args`[5]), Conversions.cast(`args`[6]))
    return null
  }
}
