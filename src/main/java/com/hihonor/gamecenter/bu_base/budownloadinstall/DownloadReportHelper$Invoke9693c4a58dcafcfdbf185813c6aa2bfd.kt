package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import java.util.HashMap

/**
 * Feeds 63 entries to reportAssDownload. Adding or removing a parameter shifts every later index,
 * so the array and the signature must change together.
 */
public class `DownloadReportHelper$Invoke9693c4a58dcafcfdbf185813c6aa2bfd` : InvokeMethod {
  public override fun invoke(obj: Any, args: Array<Any?>): Any? {
    val c = obj as DownloadReportHelper
    // Indices 15, 34 and 35 are cast to Long? and index 58 to a HashMap. The other plain casts
    // expect Int?. A wrong boxed type throws ClassCastException.
    c.`reportAssDownload$$95b21d7742fbd3973c8098951416e584$$AndroidAOP`(Conversions.d(args[0]), Conversions.d(args[1]),
        Conversions.d(args[2]), Conversions.d(args[3]), Conversions.d(args[4]), Conversions.d(args[5]), Conversions.d(args[6]), args[7] as Int?,
        Conversions.d(args[8]), Conversions.intValue(args[9]), Conversions.intValue(args[10]), Conversions.d(args[11]), args[12] as Int?, Conversions.intValue(args[13]),
        Conversions.intValue(args[14]), args[15] as Long?, args[16] as Int?, Conversions.intValue(args[17]), Conversions.intValue(args[18]),
        Conversions.intValue(args[19]), Conversions.intValue(args[20]), Conversions.d(args[21]), Conversions.d(args[22]), Conversions.d(args[23]), Conversions.d(args[24]),
        Conversions.d(args[25]), Conversions.booleanValue(args[26]), Conversions.intValue(args[27]), Conversions.d(args[28]), args[29] as Int?, Conversions.d(args[30]),
        Conversions.d(args[31]), Conversions.d(args[32]), Conversions.d(args[33]), args[34] as Long?, args[35] as Long?,
        args[36] as Int?, Conversions.d(args[37]), Conversions.d(args[38]), Conversions.d(args[39]), Conversions.d(args[40]), Conversions.d(args[41]),
        Conversions.d(args[42]), Conversions.d(args[43]), Conversions.d(args[44]), Conversions.d(args[45]), Conversions.d(args[46]), args[47] as Int?,
        Conversions.d(args[48]), Conversions.d(args[49]), args[50] as Int?, Conversions.d(args[51]), args[52] as Int?, args[53] as
        Int?, args[54] as Int?, Conversions.d(args[55]), args[56] as Int?, Conversions.d(args[57]),
        args[58] as HashMap<out Any, Any>?, Conversions.d(args[59]), args[60] as Int?, Conversions.d(args[61]),
        Conversions.d(args[62]))
    return null
  }
}
