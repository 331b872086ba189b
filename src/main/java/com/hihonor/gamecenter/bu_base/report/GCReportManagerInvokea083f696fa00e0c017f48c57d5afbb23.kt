/*
 * Hands args[0] and args[1], each through Conversions.cast, to the suffixed
 * reportCommonNotificationSend body of a GCReportManager target, then returns null whatever that
 * method does.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invokea083f696fa00e0c017f48c57d5afbb23` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    manager.`reportCommonNotificationSend$$8c3f7686e0e2ebf90bab0299ba12265a$$AndroidAOP`(Conversions.cast(`args`[0]),
        Conversions.cast(`args`[1]))
    return null
  }
}
