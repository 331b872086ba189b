/*
 * Runs the twelve-argument reportAssExposure target on a MallAssemblyHelper from a positional
 * argument array, always returning null to the InvokeMethod caller.
 */
package com.hihonor.gamecenter.bu_base.assembly

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

public class `MallAssemblyHelper$Invokecb9c312803f8d1d4d24c28f6c37336c9` : InvokeMethod {
  /**
   * Index 8 is the only Long; index 11 uses a nullable cast, so a null there is passed on while a
   * non-ReportPageParamBean value throws ClassCastException.
   */
  override fun invoke(sourceObj: Any?, args: Array<Any?>): Any? {
    (sourceObj as MallAssemblyHelper)
        .`reportAssExposure$$1ef6e5776b9f2fbb8642678a3c3acfcc$$AndroidAOP`(Conversions.cast(args[0]),
        Conversions.cast(args[1]), Conversions.intValue(args[2]), Conversions.cast(args[3]),
        Conversions.intValue(args[4]), Conversions.intValue(args[5]), Conversions.intValue(args[6]),
        Conversions.intValue(args[7]), Conversions.longValue(args[8]), Conversions.intValue(args[9]),
        Conversions.cast(args[10]), args[11] as ReportPageParamBean?)
    return null
  }
}
