/*
 * Forwards a receiver and a 37-entry argument array to a DownloadReportHelper method. It casts
 * each entry to the parameter type at its position, and the caller sees null as the result.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import java.util.HashMap

public class `DownloadReportHelper$Invoke83e8c62365a32a076a9b1753b4cbbc8a` : InvokeMethod {
  public override fun invoke(obj: Any, args: Array<Any?>): Any? {
    // If obj is not a DownloadReportHelper, ClassCastException is thrown here, before any argument
    // is read.
    val c = obj as DownloadReportHelper
    // Positions are fixed, so the array needs indices 0 to 36. Entries 4 and 6 may be null or an
    // Int, and entry 36 may be null or any HashMap, since its key and value types are not checked
    // at runtime. Entries passed through intValue, longValue or booleanValue go through
    // Conversions rather than a plain cast.
    c.`reportSearchDownloadRecommendDownload$$8ff5bd5426b91a721a1923db87faf372$$AndroidAOP`(Conversions.cast(args[0]),
        Conversions.cast(args[1]), Conversions.intValue(args[2]), Conversions.cast(args[3]), args[4] as Int?, Conversions.cast(args[5]), args[6] as Int?,
        Conversions.intValue(args[7]), Conversions.intValue(args[8]), Conversions.longValue(args[9]), Conversions.intValue(args[10]), Conversions.intValue(args[11]), Conversions.intValue(args[12]),
        Conversions.intValue(args[13]), Conversions.intValue(args[14]), Conversions.cast(args[15]), Conversions.cast(args[16]), Conversions.cast(args[17]), Conversions.cast(args[18]),
        Conversions.cast(args[19]), Conversions.cast(args[20]), Conversions.intValue(args[21]), Conversions.cast(args[22]), Conversions.booleanValue(args[23]), Conversions.cast(args[24]),
        Conversions.cast(args[25]), Conversions.cast(args[26]), Conversions.cast(args[27]), Conversions.cast(args[28]), Conversions.cast(args[29]), Conversions.cast(args[30]),
        Conversions.cast(args[31]), Conversions.cast(args[32]), Conversions.cast(args[33]), Conversions.cast(args[34]), Conversions.cast(args[35]),
        args[36] as HashMap<out Any, Any>?)
    return null
  }
}
