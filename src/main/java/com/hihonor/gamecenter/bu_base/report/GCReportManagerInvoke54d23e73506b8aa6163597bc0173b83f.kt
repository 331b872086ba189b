/*
 * Unpacks twenty slots of p into reportWelfareCenterNewVipClick on _this as a GCReportManager;
 * slots 0, 2, 3, 6 and 13 to 19 go through Conversions.cast.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke54d23e73506b8aa6163597bc0173b83f` : InvokeMethod {
  /**
   * Slots 1, 4, 5 and 8 to 12 must be Int or null; slot 7 goes through Conversions.intValue.
   */
  override fun invoke(_this: Any?, p: Array<Any?>): Any? {
    (_this as GCReportManager).`reportWelfareCenterNewVipClick$$e063e1ccdd6eb07b335906cec2b1ebff$$AndroidAOP`(Conversions.cast(p[0]), p[1] as Int?, Conversions.cast(p[2]), Conversions.cast(p[3]), p[4] as Int?, p[5] as Int?, Conversions.cast(p[6]), Conversions.intValue(p[7]), p[8] as Int?, p[9] as Int?, p[10] as Int?, p[11] as Int?, p[12] as Int?, Conversions.cast(p[13]), Conversions.cast(p[14]), Conversions.cast(p[15]), Conversions.cast(p[16]), Conversions.cast(p[17]), Conversions.cast(p[18]), Conversions.cast(p[19]))
    // If p holds only nineteen entries, reading p[19] throws ArrayIndexOutOfBoundsException before
    // the report runs, so null is returned only after a complete call.
    return null
  }
}
