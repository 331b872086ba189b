/*
 * Adapts a positional argument array to MallAssemblyHelper's twelve-parameter reportAssClick
 * target, so an InvokeMethod caller can run it without knowing its signature.
 */
package com.hihonor.gamecenter.bu_base.assembly

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

public class `MallAssemblyHelper$Invoke41677ca5ed2fa300322fe78ddf589898` : InvokeMethod {
  /**
   * sourceObj must be a MallAssemblyHelper or the cast throws, and args needs at least twelve
   * entries in the target's parameter order, with index 2 read as a Long; the result is always
   * null.
   */
  override fun invoke(sourceObj: Any?, args: Array<Any?>): Any? {
    (sourceObj as MallAssemblyHelper)
        .`reportAssClick$$1d11015ca02f3f5a097f83901842a208$$AndroidAOP`(Conversions.cast(args[0]),
        Conversions.cast(args[1]), Conversions.longValue(args[2]),
        Conversions.intValue(args[3]), Conversions.intValue(args[4]), Conversions.cast(args[5]),
        Conversions.intValue(args[6]), Conversions.cast(args[7]), Conversions.cast(args[8]),
        Conversions.intValue(args[9]), Conversions.intValue(args[10]), Conversions.intValue(args[11]))
    return null
  }
}
