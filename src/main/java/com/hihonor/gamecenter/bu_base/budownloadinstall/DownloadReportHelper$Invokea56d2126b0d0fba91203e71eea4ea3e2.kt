/*
 * Maps a 21-entry argument array onto a DownloadReportHelper method. invoke casts the receiver and
 * each entry by position and returns null.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import java.util.HashMap

public class `DownloadReportHelper$Invokea56d2126b0d0fba91203e71eea4ea3e2` : InvokeMethod {
  public override fun invoke(obj: Any, args: Array<Any?>): Any? {
    val c = obj as DownloadReportHelper
    // Index 4 must be null or an Int, and index 20 must be null or a HashMap, with only the map
    // class checked. Index 7 uses longValue and index 16 uses booleanValue. The remaining
    // primitive positions use intValue, and the rest use Conversions.cast.
    c.`reportCouponDetailDownload$$868c47a361db1c0ebde550c692d856f2$$AndroidAOP`(Conversions.cast(args[0]),
        Conversions.cast(args[1]), Conversions.intValue(args[2]), Conversions.cast(args[3]), args[4] as Int?, Conversions.intValue(args[5]), Conversions.intValue(args[6]),
        Conversions.longValue(args[7]), Conversions.intValue(args[8]), Conversions.intValue(args[9]), Conversions.intValue(args[10]), Conversions.intValue(args[11]), Conversions.intValue(args[12]),
        Conversions.cast(args[13]), Conversions.cast(args[14]), Conversions.cast(args[15]), Conversions.booleanValue(args[16]), Conversions.intValue(args[17]), Conversions.intValue(args[18]),
        Conversions.cast(args[19]), args[20] as HashMap<out Any, Any>?)
    return null
  }
}
