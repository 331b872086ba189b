/*
 * Unpacks an argument array for MallAssemblyHelper's reportAssBuyClick target and calls it on
 * sourceObj, discarding any result and returning null.
 */
package com.hihonor.gamecenter.bu_base.assembly

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Takes ten positional arguments, and only index 7 uses Conversions.longValue.
 */
public class `MallAssemblyHelper$Invoke7702b0c9347cf141846f57e07fea60dc` : InvokeMethod {
  /**
   * Indexes 2 to 6 and 8 go through intValue and indexes 0, 1 and 9 through cast, so a caller must
   * fill args in exactly the target's parameter order.
   */
  override fun invoke(sourceObj: Any?, args: Array<Any?>): Any? {
    (sourceObj as MallAssemblyHelper)
        .`reportAssBuyClick$$ee6b918569585554f2f8b042bb65ed7b$$AndroidAOP`(Conversions.cast(args[0]),
        Conversions.cast(args[1]), Conversions.intValue(args[2]),
        Conversions.intValue(args[3]), Conversions.intValue(args[4]), Conversions.intValue(args[5]),
        Conversions.intValue(args[6]), Conversions.longValue(args[7]), Conversions.intValue(args[8]),
        Conversions.cast(args[9]))
    return null
  }
}
