/*
 * Turns an untyped call into a typed call on DownloadReportHelper. invoke casts the receiver,
 * unpacks 26 positional arguments into the DownloadReportHelper method named on the call line, and
 * returns null whatever that method produces.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import java.util.HashMap

public class `DownloadReportHelper$Invoke7a98222c94aaa6dee91f1f8c4fc0b6e2` : InvokeMethod {
  public override fun invoke(obj: Any, args: Array<Any?>): Any? {
    val c = obj as DownloadReportHelper
    // Each index feeds one parameter in order, so args must hold at least 26 entries (0 to 25).
    // Entries 5 and 21 are cast to Int? and entry 24 to Long?, so null passes through, but a boxed
    // value of another type throws ClassCastException. Entry 23 is checked only as a HashMap,
    // because its type arguments are erased.
    c.`reportAppDetailDownload$$4786feca987aa8a34661ffee6c3013c2$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]),
        Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), args[5] as Int?, Conversions.intValue(args[6]), Conversions.intValue(args[7]),
        Conversions.longValue(args[8]), Conversions.intValue(args[9]), Conversions.cast(args[10]), Conversions.cast(args[11]), Conversions.longValue(args[12]), Conversions.intValue(args[13]),
        Conversions.intValue(args[14]), Conversions.intValue(args[15]), Conversions.intValue(args[16]), Conversions.cast(args[17]), Conversions.cast(args[18]), Conversions.booleanValue(args[19]),
        Conversions.cast(args[20]), args[21] as Int?, Conversions.cast(args[22]), args[23] as HashMap<out Any, Any>?,
        args[24] as Long?, Conversions.intValue(args[25]))
    return null
  }
}
