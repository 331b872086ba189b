package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `GCReportManager$Invokea77c2926f543f868f82de1dfe93d3cba` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    // Eighteen args: indices 0 through 16 all use Conversions.d, and index 17 is a
    // ReportPageParamBean or null. Adding a parameter to the target means updating this index list
    // too.
    manager.`reportHeroMoreClick$$d79bbe3e9b123d8f9f084b6bf61cca04$$AndroidAOP`(Conversions.d(`args`[0]), Conversions.d(`args`[1]),
        Conversions.d(`args`[2]), Conversions.d(`args`[3]), Conversions.d(`args`[4]), Conversions.d(`args`[5]),
        Conversions.d(`args`[6]), Conversions.d(`args`[7]), Conversions.d(`args`[8]), Conversions.d(`args`[9]),
        Conversions.d(`args`[10]), Conversions.d(`args`[11]), Conversions.d(`args`[12]), Conversions.d(`args`[13]),
        Conversions.d(`args`[14]), Conversions.d(`args`[15]), Conversions.d(`args`[16]),
        `args`[17] as ReportPageParamBean?)
    return null
  }
}
