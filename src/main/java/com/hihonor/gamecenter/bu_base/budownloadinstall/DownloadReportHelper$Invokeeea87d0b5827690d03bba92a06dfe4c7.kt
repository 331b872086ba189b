/*
 * Dispatches an 18-entry argument array to a DownloadReportHelper method. It casts the receiver
 * and each argument in order, and invoke returns null.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import java.util.HashMap

public class `DownloadReportHelper$Invokeeea87d0b5827690d03bba92a06dfe4c7` : InvokeMethod {
  public override fun invoke(obj: Any, args: Array<Any?>): Any? {
    val c = obj as DownloadReportHelper
    // Index 13 must be null or a Long, and index 17 null or a HashMap. Indices 12 and 14 use
    // intValue and index 16 uses booleanValue. An array of fewer than 18 entries fails at the
    // first missing index.
    c.`reportCommunityStrategyFloatDownload$$01a2df0a446e0f64ca4478423e5b0c32$$AndroidAOP`(Conversions.cast(args[0]),
        Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), Conversions.cast(args[5]), Conversions.cast(args[6]), Conversions.cast(args[7]),
        Conversions.cast(args[8]), Conversions.cast(args[9]), Conversions.cast(args[10]), Conversions.cast(args[11]), Conversions.intValue(args[12]), args[13] as Long?,
        Conversions.intValue(args[14]), Conversions.cast(args[15]), Conversions.booleanValue(args[16]), args[17] as HashMap<out Any, Any>?)
    return null
  }
}
