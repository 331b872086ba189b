/*
 * Passes four args from the array to the suffixed reportMainDealDataParseException body of a
 * GCReportManager target and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invokea183fd1495f50f93878172511dde3d7f` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    // Index 1 goes through Conversions.intValue, while index 2 is an Int? cast that may carry
    // null.
    manager.`reportMainDealDataParseException$$98c71edd041c99831de0559485459dd3$$AndroidAOP`(Conversions.cast(`args`[0]),
        Conversions.intValue(`args`[1]), `args`[2] as Int?, Conversions.cast(`args`[3]))
    return null
  }
}
