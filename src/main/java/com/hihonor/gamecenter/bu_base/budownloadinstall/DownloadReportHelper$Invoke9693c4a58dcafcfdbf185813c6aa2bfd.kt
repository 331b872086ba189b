/*
 * Dispatches a 63-entry argument array to a DownloadReportHelper method, the widest call here. The
 * receiver is cast first, then each entry in index order. invoke returns null.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import java.util.HashMap

public class `DownloadReportHelper$Invoke9693c4a58dcafcfdbf185813c6aa2bfd` : InvokeMethod {
  public override fun invoke(obj: Any, args: Array<Any?>): Any? {
    val c = obj as DownloadReportHelper
    // Every index from 0 to 62 is read, so a shorter array fails at the first missing index. Int?
    // casts sit at 7, 12, 16, 29, 36, 47, 50, 52, 53, 54, 56 and 60, and Long? casts at 15, 34 and
    // 35. At these positions null is accepted, but a mismatched boxed type, such as an Int at 34,
    // throws ClassCastException. The HashMap at 58 is not the last parameter, so inserting or
    // removing a parameter shifts indices 59 to 62 as well.
    c.`reportAssDownload$$95b21d7742fbd3973c8098951416e584$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]),
        Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), Conversions.cast(args[5]), Conversions.cast(args[6]), args[7] as Int?,
        Conversions.cast(args[8]), Conversions.intValue(args[9]), Conversions.intValue(args[10]), Conversions.cast(args[11]), args[12] as Int?, Conversions.intValue(args[13]),
        Conversions.intValue(args[14]), args[15] as Long?, args[16] as Int?, Conversions.intValue(args[17]), Conversions.intValue(args[18]),
        Conversions.intValue(args[19]), Conversions.intValue(args[20]), Conversions.cast(args[21]), Conversions.cast(args[22]), Conversions.cast(args[23]), Conversions.cast(args[24]),
        Conversions.cast(args[25]), Conversions.booleanValue(args[26]), Conversions.intValue(args[27]), Conversions.cast(args[28]), args[29] as Int?, Conversions.cast(args[30]),
        Conversions.cast(args[31]), Conversions.cast(args[32]), Conversions.cast(args[33]), args[34] as Long?, args[35] as Long?,
        args[36] as Int?, Conversions.cast(args[37]), Conversions.cast(args[38]), Conversions.cast(args[39]), Conversions.cast(args[40]), Conversions.cast(args[41]),
        Conversions.cast(args[42]), Conversions.cast(args[43]), Conversions.cast(args[44]), Conversions.cast(args[45]), Conversions.cast(args[46]), args[47] as Int?,
        Conversions.cast(args[48]), Conversions.cast(args[49]), args[50] as Int?, Conversions.cast(args[51]), args[52] as Int?, args[53] as
        Int?, args[54] as Int?, Conversions.cast(args[55]), args[56] as Int?, Conversions.cast(args[57]),
        args[58] as HashMap<out Any, Any>?, Conversions.cast(args[59]), args[60] as Int?, Conversions.cast(args[61]),
        Conversions.cast(args[62]))
    return null
  }
}
