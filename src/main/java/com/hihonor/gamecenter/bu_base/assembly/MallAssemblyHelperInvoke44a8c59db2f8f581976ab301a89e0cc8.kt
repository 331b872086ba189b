/*
 * Routes an InvokeMethod call to MallAssemblyHelper's reportCancelReservationDialogExposure
 * target, passing args[0] to args[4] in order and returning null.
 */
package com.hihonor.gamecenter.bu_base.assembly

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * All five arguments go through Conversions.cast.
 */
public class `MallAssemblyHelper$Invoke44a8c59db2f8f581976ab301a89e0cc8` : InvokeMethod {
  /**
   * A sourceObj that is not a MallAssemblyHelper throws on the cast, and fewer than five args
   * throws an index error.
   */
  override fun invoke(sourceObj: Any?, args: Array<Any?>): Any? {
    (sourceObj as MallAssemblyHelper)
        .`reportCancelReservationDialogExposure$$ea4baa9d2329cb813c0d00c800681fff$$AndroidAOP`(Conversions.cast(args[0]),
        Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]),
        Conversions.cast(args[4]))
    return null
  }
}
