/*
 * Bridges a call with an argument array to a DownloadReportHelper method taking 17 parameters. It
 * casts the receiver and each entry by position and returns null.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import java.util.HashMap

public class `DownloadReportHelper$Invoke8aaa53a33792cbb97a15cb0b6cd24af7` : InvokeMethod {
  public override fun invoke(obj: Any, args: Array<Any?>): Any? {
    val c = obj as DownloadReportHelper
    // Indices 0 to 14 all go through Conversions.cast. Index 15 must be null or an Int, and index
    // 16 must be null or a HashMap. An array shorter than 17 entries fails with
    // ArrayIndexOutOfBoundsException at the first missing index.
    c.`reportMyBookingRevItemDownload$$95e1e33879af905ddd072f5682955832$$AndroidAOP`(Conversions.cast(args[0]),
        Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), Conversions.cast(args[5]), Conversions.cast(args[6]), Conversions.cast(args[7]),
        Conversions.cast(args[8]), Conversions.cast(args[9]), Conversions.cast(args[10]), Conversions.cast(args[11]), Conversions.cast(args[12]), Conversions.cast(args[13]),
        Conversions.cast(args[14]), args[15] as Int?, args[16] as HashMap<out Any, Any>?)
    return null
  }
}
