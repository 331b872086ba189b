/*
 * Calls a DownloadReportHelper method with 9 arguments taken from an array. The receiver is cast,
 * each entry is converted by position, and invoke returns null.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

public class `DownloadReportHelper$Invokeaddf07b7d53c9bfcea4375aab3dd6991` : InvokeMethod {
  public override fun invoke(obj: Any, args: Array<Any?>): Any? {
    val c = obj as DownloadReportHelper
    // No entry is cast with a nullable as here, so every position goes through Conversions. Index
    // 3 is a long and index 8 a boolean.
    c.`reportSelfUpdate$$5d797b2e72960ccbb95c713f7f704bdd$$AndroidAOP`(Conversions.cast(args[0]), Conversions.intValue(args[1]),
        Conversions.cast(args[2]), Conversions.longValue(args[3]), Conversions.intValue(args[4]), Conversions.intValue(args[5]), Conversions.intValue(args[6]), Conversions.intValue(args[7]),
        Conversions.booleanValue(args[8]))
    return null
  }
}
