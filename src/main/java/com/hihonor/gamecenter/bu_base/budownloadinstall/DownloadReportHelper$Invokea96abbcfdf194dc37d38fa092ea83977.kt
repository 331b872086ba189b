/*
 * Forwards a 22-entry argument array to a DownloadReportHelper method. It casts the receiver and
 * each argument in order, and the result of invoke is always null.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import java.util.HashMap

public class `DownloadReportHelper$Invokea96abbcfdf194dc37d38fa092ea83977` : InvokeMethod {
  public override fun invoke(obj: Any, args: Array<Any?>): Any? {
    val c = obj as DownloadReportHelper
    // Indices 3, 5 and 8 accept null or an Int, and index 21 accepts null or any HashMap. Index 11
    // is the only long conversion and index 19 the only boolean one. All 22 indices must exist.
    c.`reportRecommendDownload$$fcd16be73811d6f9355338b08a136a6e$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]),
        Conversions.cast(args[2]), args[3] as Int?, Conversions.cast(args[4]), args[5] as Int?, Conversions.intValue(args[6]), Conversions.cast(args[7]),
        args[8] as Int?, Conversions.intValue(args[9]), Conversions.intValue(args[10]), Conversions.longValue(args[11]), Conversions.intValue(args[12]), Conversions.intValue(args[13]),
        Conversions.intValue(args[14]), Conversions.intValue(args[15]), Conversions.intValue(args[16]), Conversions.cast(args[17]), Conversions.cast(args[18]), Conversions.booleanValue(args[19]),
        Conversions.cast(args[20]), args[21] as HashMap<out Any, Any>?)
    return null
  }
}
