package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Forwards nine entries to reportSelfUpdate. Every entry goes through a Conversions helper, so
 * there is no plain cast here, and the result is always null.
 */
public class `DownloadReportHelper$Invokeaddf07b7d53c9bfcea4375aab3dd6991` : InvokeMethod {
  public override fun invoke(obj: Any, args: Array<Any?>): Any? {
    val c = obj as DownloadReportHelper
    c.`reportSelfUpdate$$5d797b2e72960ccbb95c713f7f704bdd$$AndroidAOP`(Conversions.d(args[0]), Conversions.b(args[1]),
        Conversions.d(args[2]), Conversions.c(args[3]), Conversions.b(args[4]), Conversions.b(args[5]), Conversions.b(args[6]), Conversions.b(args[7]),
        Conversions.a(args[8]))
    return null
  }
}
