package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import java.util.HashMap

/**
 * Forwards 18 entries to reportMyBookingRecItemDownload. The first 17 all pass through the same
 * Conversions helper, so a swap among them raises no error at runtime. Only index 17 is cast to a
 * HashMap.
 */
public class `DownloadReportHelper$Invokee70dbba1aca211f4b10c1bb9d429f5f4` : InvokeMethod {
  public override fun invoke(obj: Any, args: Array<Any?>): Any? {
    val c = obj as DownloadReportHelper
    c.`reportMyBookingRecItemDownload$$7f17d291bcbcaadc7c8103f196d380da$$AndroidAOP`(Conversions.d(args[0]),
        Conversions.d(args[1]), Conversions.d(args[2]), Conversions.d(args[3]), Conversions.d(args[4]), Conversions.d(args[5]), Conversions.d(args[6]), Conversions.d(args[7]),
        Conversions.d(args[8]), Conversions.d(args[9]), Conversions.d(args[10]), Conversions.d(args[11]), Conversions.d(args[12]), Conversions.d(args[13]),
        Conversions.d(args[14]), Conversions.d(args[15]), Conversions.d(args[16]), args[17] as HashMap<out Any, Any>?)
    return null
  }
}
