package com.hihonor.gamecenter.bu_base.assembly

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Takes ten positional arguments, and only index 7 uses Conversions.c.
 */
public class `MallAssemblyHelper$Invoke7702b0c9347cf141846f57e07fea60dc` : InvokeMethod {
  /**
   * Throws on a wrong receiver type or fewer than ten args.
   */
  override fun invoke(sourceObj: Any?, args: Array<Any?>): Any? {
    (sourceObj as MallAssemblyHelper)
        .`reportAssBuyClick$$ee6b918569585554f2f8b042bb65ed7b$$AndroidAOP`(Conversions.d(args[0]),
        Conversions.d(args[1]), Conversions.b(args[2]),
        Conversions.b(args[3]), Conversions.b(args[4]), Conversions.b(args[5]),
        Conversions.b(args[6]), Conversions.c(args[7]), Conversions.b(args[8]),
        Conversions.d(args[9]))
    return null
  }
}
