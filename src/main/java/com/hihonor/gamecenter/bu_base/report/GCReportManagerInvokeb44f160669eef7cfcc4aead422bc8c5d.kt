/*
 * Calls the suffixed reportCommonNotificationClick body with args[0] and args[1] through
 * Conversions.cast. Whatever that method yields is dropped, since invoke returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invokeb44f160669eef7cfcc4aead422bc8c5d` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    manager.`reportCommonNotificationClick$$8c3f7686e0e2ebf90bab0299ba12265a$$AndroidAOP`(Conversions.cast(`args`[0]),
        Conversions.cast(`args`[1]))
    return null
  }
}
