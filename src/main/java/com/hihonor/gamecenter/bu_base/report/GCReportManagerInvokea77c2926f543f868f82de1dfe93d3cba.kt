package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `GCReportManager$Invokea77c2926f543f868f82de1dfe93d3cba` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    // Eighteen args: indices 0 through 16 all use Conversions.cast, and index 17 is a
    // ReportPageParamBean or null. Adding a parameter to the target means updating this index list
    // too.
    manager.`reportHeroMoreClick$$d79bbe3e9b123d8f9f084b6bf61cca04$$AndroidAOP`(Conversions.cast(`args`[0]), Conversions.cast(`args`[1]),
        Conversions.cast(`args`[2]), Conversions.cast(`args`[3]), Conversions.cast(`args`[4]), Conversions.cast(`args`[5]),
        Conversions.cast(`args`[6]), Conversions.cast(`args`[7]), Conversions.cast(`args`[8]), Conversions.cast(`args`[9]),
        Conversions.cast(`args`[10]), Conversions.cast(`args`[11]), Conversions.cast(`args`[12]), Conversions.cast(`args`[13]),
        Conversions.cast(`args`[14]), Conversions.cast(`args`[15]), Conversions.cast(`args`[16]),
        `args`[17] as ReportPageParamBean?)
    return null
  }
}
