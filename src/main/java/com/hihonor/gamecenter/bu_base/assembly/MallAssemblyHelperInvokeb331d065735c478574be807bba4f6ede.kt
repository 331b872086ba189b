/*
 * Calls the seven-argument reportAssExposure target on a MallAssemblyHelper from an InvokeMethod
 * argument array and returns null.
 */
package com.hihonor.gamecenter.bu_base.assembly

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

public class `MallAssemblyHelper$Invokeb331d065735c478574be807bba4f6ede` : InvokeMethod {
  /**
   * This target is distinct from the twelve-argument reportAssExposure one in this package; here
   * indexes 0 to 2 are cast and 3 to 6 become Int.
   */
  override fun invoke(sourceObj: Any?, args: Array<Any?>): Any? {
    (sourceObj as MallAssemblyHelper)
        .`reportAssExposure$$83372e865002758e2063abd551980cbc$$AndroidAOP`(Conversions.cast(args[0]),
        Conversions.cast(args[1]), Conversions.cast(args[2]),
        Conversions.intValue(args[3]), Conversions.intValue(args[4]), Conversions.intValue(args[5]),
        Conversions.intValue(args[6]))
    return null
  }
}
