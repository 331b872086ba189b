/*
 * Unpacks a 17-entry argument array onto a DownloadReportHelper method. invoke casts the receiver
 * and each entry in position order, calls the method, and returns null.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import java.util.HashMap

public class `DownloadReportHelper$Invoke9541a7bf3d1cf220559598f8b5d80acf` : InvokeMethod {
  public override fun invoke(obj: Any, args: Array<Any?>): Any? {
    val c = obj as DownloadReportHelper
    // Nullable positions are 4 (Int?), 8 (Long?) and 16 (HashMap, whose type arguments are not
    // checked). For example, a Long at index 4 or an Int at index 8 throws ClassCastException.
    // Indices 2, 7 and 9 use intValue and index 15 uses booleanValue.
    c.`reportCommonRecommendDownload$$bbb1209e64f4d29079e8e3c38870f8f4$$AndroidAOP`(Conversions.cast(args[0]),
        Conversions.cast(args[1]), Conversions.intValue(args[2]), Conversions.cast(args[3]), args[4] as Int?, Conversions.cast(args[5]), Conversions.cast(args[6]),
        Conversions.intValue(args[7]), args[8] as Long?, Conversions.intValue(args[9]), Conversions.cast(args[10]), Conversions.cast(args[11]), Conversions.cast(args[12]),
        Conversions.cast(args[13]), Conversions.cast(args[14]), Conversions.booleanValue(args[15]), args[16] as HashMap<out Any, Any>?)
    return null
  }
}
