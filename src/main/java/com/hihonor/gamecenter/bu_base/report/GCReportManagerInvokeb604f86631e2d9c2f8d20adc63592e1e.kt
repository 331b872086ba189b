/*
 * Calls the suffixed reportNoticeClick body with args[0] through Conversions.cast and with args[1]
 * and args[2] as Int? casts that accept null, then returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invokeb604f86631e2d9c2f8d20adc63592e1e` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    manager.`reportNoticeClick$$fde3b796235faf0d120581808dfe189a$$AndroidAOP`(Conversions.cast(`args`[0]), `args`[1] as Int?,
        `args`[2] as Int?)
    return null
  }
}
