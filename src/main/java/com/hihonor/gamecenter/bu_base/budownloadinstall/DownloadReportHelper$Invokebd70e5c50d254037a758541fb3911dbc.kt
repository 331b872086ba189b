/*
 * Forwards a 25-entry argument array to a DownloadReportHelper method. The receiver and each entry
 * are cast in position order, and invoke returns null.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import java.util.HashMap

public class `DownloadReportHelper$Invokebd70e5c50d254037a758541fb3911dbc` : InvokeMethod {
  public override fun invoke(obj: Any, args: Array<Any?>): Any? {
    val c = obj as DownloadReportHelper
    // Two map arguments sit at indices 22 and 23. Both are checked only as HashMap, so swapping
    // them is not caught at runtime. Index 3 accepts null or a Long, and indices 5, 17, 21 and 24
    // accept null or an Int. Indices 19 and 20 are booleans.
    c.`reportDownload$$76095e83e9a4b4657ed3ab2aa9e3db6a$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]),
        Conversions.intValue(args[2]), args[3] as Long?, Conversions.cast(args[4]), args[5] as Int?, Conversions.cast(args[6]), Conversions.cast(args[7]),
        Conversions.intValue(args[8]), Conversions.intValue(args[9]), Conversions.intValue(args[10]), Conversions.intValue(args[11]), Conversions.intValue(args[12]), Conversions.intValue(args[13]),
        Conversions.cast(args[14]), Conversions.cast(args[15]), Conversions.cast(args[16]), args[17] as Int?, Conversions.cast(args[18]),
        Conversions.booleanValue(args[19]), Conversions.booleanValue(args[20]), args[21] as Int?, args[22] as HashMap<out Any, Any>?,
        args[23] as HashMap<out Any, Any>?, args[24] as Int?)
    return null
  }
}
