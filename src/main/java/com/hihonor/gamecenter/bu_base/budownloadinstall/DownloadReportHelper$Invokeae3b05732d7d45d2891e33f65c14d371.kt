/*
 * Passes three array entries, each through Conversions.cast, to a DownloadReportHelper method.
 * invoke returns null.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

public class `DownloadReportHelper$Invokeae3b05732d7d45d2891e33f65c14d371` : InvokeMethod {
  public override fun invoke(obj: Any, args: Array<Any?>): Any? {
    val c = obj as DownloadReportHelper
    // Only indices 0 to 2 are read, so extra entries are ignored, and an array of fewer than three
    // entries throws ArrayIndexOutOfBoundsException.
    c.`reportAction$$5cc6b4100495262872027c798acefa1f$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]))
    return null
  }
}
