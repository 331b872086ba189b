/*
 * Unpacks a 7-entry argument array onto a DownloadReportHelper method. invoke casts the receiver
 * and each entry by position and returns null.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

public class `DownloadReportHelper$Invokeb8c7b6eac306cd12a5c4fcfaa91e0582` : InvokeMethod {
  public override fun invoke(obj: Any, args: Array<Any?>): Any? {
    val c = obj as DownloadReportHelper
    // Indices 1 and 5 may be null or must be an Int. Index 2 is an int, index 3 a long and index 6
    // a boolean, each read through Conversions.
    c.`outsideControlDownload$$25e38b87170ac72c8b10b31339906086$$AndroidAOP`(Conversions.cast(args[0]), args[1] as
        Int?, Conversions.intValue(args[2]), Conversions.longValue(args[3]), Conversions.cast(args[4]), args[5] as Int?, Conversions.booleanValue(args[6]))
    return null
  }
}
