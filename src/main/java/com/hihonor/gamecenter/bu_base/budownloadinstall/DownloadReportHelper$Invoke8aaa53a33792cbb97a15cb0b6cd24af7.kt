package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import java.util.HashMap

/**
 * Passes 17 entries to reportMyBookingRevItemDownload. Index 15 must be an Int or null and index
 * 16 a HashMap or null, or the cast throws.
 */
public class `DownloadReportHelper$Invoke8aaa53a33792cbb97a15cb0b6cd24af7` : InvokeMethod {
  public override fun invoke(obj: Any, args: Array<Any?>): Any? {
    val c = obj as DownloadReportHelper
    c.`reportMyBookingRevItemDownload$$95e1e33879af905ddd072f5682955832$$AndroidAOP`(Conversions.d(args[0]),
        Conversions.d(args[1]), Conversions.d(args[2]), Conversions.d(args[3]), Conversions.d(args[4]), Conversions.d(args[5]), Conversions.d(args[6]), Conversions.d(args[7]),
        Conversions.d(args[8]), Conversions.d(args[9]), Conversions.d(args[10]), Conversions.d(args[11]), Conversions.d(args[12]), Conversions.d(args[13]),
        Conversions.d(args[14]), args[15] as Int?, args[16] as HashMap<out Any, Any>?)
    return null
  }
}
