/*
 * Calls a DownloadReportHelper method with 18 arguments drawn from an array. The receiver is cast,
 * each entry is converted in position order, and invoke returns null.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import java.util.HashMap

public class `DownloadReportHelper$Invoked72991bc94f24488bef704cf53c41c32` : InvokeMethod {
  public override fun invoke(obj: Any, args: Array<Any?>): Any? {
    val c = obj as DownloadReportHelper
    // Index 3 must be null or an Int, and index 17 null or a HashMap, whose key and value types go
    // unchecked. Index 6 is the long, index 15 the boolean, and the other primitive slots use
    // intValue.
    c.`reportGameRangeDownload$$1ce56bb07a4c8e1ae2493cb5bda0272f$$AndroidAOP`(Conversions.cast(args[0]), Conversions.intValue(args[1]),
        Conversions.cast(args[2]), args[3] as Int?, Conversions.intValue(args[4]), Conversions.intValue(args[5]), Conversions.longValue(args[6]), Conversions.intValue(args[7]), Conversions.intValue(args[8]),
        Conversions.intValue(args[9]), Conversions.intValue(args[10]), Conversions.intValue(args[11]), Conversions.cast(args[12]), Conversions.cast(args[13]), Conversions.cast(args[14]),
        Conversions.booleanValue(args[15]), Conversions.intValue(args[16]), args[17] as HashMap<out Any, Any>?)
    return null
  }
}
