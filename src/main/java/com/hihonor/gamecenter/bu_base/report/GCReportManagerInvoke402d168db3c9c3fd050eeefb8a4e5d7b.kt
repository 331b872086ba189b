/*
 * Unpacks twelve slots of p into reportPushPassThrough on _this as a GCReportManager. Slot 0 must
 * be Long or null, slots 2 and 10 Boolean or null, and slots 4 to 6 and 9 Int or null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke402d168db3c9c3fd050eeefb8a4e5d7b` : InvokeMethod {
  override fun invoke(_this: Any?, p: Array<Any?>): Any? {
    (_this as GCReportManager).`reportPushPassThrough$$9d984e5eb56157c6661ce1f07a719331$$AndroidAOP`(p[0] as Long?, Conversions.cast(p[1]), p[2] as Boolean?, Conversions.cast(p[3]), p[4] as Int?, p[5] as Int?, p[6] as Int?, Conversions.cast(p[7]), Conversions.cast(p[8]), p[9] as Int?, p[10] as Boolean?, Conversions.cast(p[11]))
    return null
  }
}
