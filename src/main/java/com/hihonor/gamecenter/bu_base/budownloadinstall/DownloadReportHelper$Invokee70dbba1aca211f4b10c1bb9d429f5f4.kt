/*
 * Passes an 18-entry argument array to a DownloadReportHelper method. invoke casts the receiver
 * and each entry by position and returns null.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import java.util.HashMap

public class `DownloadReportHelper$Invokee70dbba1aca211f4b10c1bb9d429f5f4` : InvokeMethod {
  public override fun invoke(obj: Any, args: Array<Any?>): Any? {
    val c = obj as DownloadReportHelper
    // Indices 0 to 16 all go through Conversions.cast with no primitive conversions. Only index 17
    // uses a plain cast, to a nullable HashMap whose type arguments are not checked.
    c.`reportMyBookingRecItemDownload$$7f17d291bcbcaadc7c8103f196d380da$$AndroidAOP`(Conversions.cast(args[0]),
        Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), Conversions.cast(args[5]), Conversions.cast(args[6]), Conversions.cast(args[7]),
        Conversions.cast(args[8]), Conversions.cast(args[9]), Conversions.cast(args[10]), Conversions.cast(args[11]), Conversions.cast(args[12]), Conversions.cast(args[13]),
        Conversions.cast(args[14]), Conversions.cast(args[15]), Conversions.cast(args[16]), args[17] as HashMap<out Any, Any>?)
    return null
  }
}
