/*
 * Bridges an 18-entry argument array to a DownloadReportHelper method. invoke casts the receiver,
 * converts each entry by position, and returns null.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

public class `DownloadReportHelper$Invoked22192ec48a9fedffee5335debafff37` : InvokeMethod {
  public override fun invoke(obj: Any, args: Array<Any?>): Any? {
    val c = obj as DownloadReportHelper
    // Indices 9, 10, 15 and 17 accept null or an Int, and a Long there throws ClassCastException.
    // Index 2 is read as a long and index 13 as a boolean. There is no map argument.
    c.`reportDownloadSpeed$$cd8b80557836c056b220ade42f33a5b4$$AndroidAOP`(Conversions.cast(args[0]), Conversions.intValue(args[1]),
        Conversions.longValue(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), Conversions.intValue(args[5]), Conversions.intValue(args[6]), Conversions.intValue(args[7]), Conversions.intValue(args[8]),
        args[9] as Int?, args[10] as Int?, Conversions.cast(args[11]), Conversions.cast(args[12]), Conversions.booleanValue(args[13]),
        Conversions.cast(args[14]), args[15] as Int?, Conversions.cast(args[16]), args[17] as Int?)
    return null
  }
}
