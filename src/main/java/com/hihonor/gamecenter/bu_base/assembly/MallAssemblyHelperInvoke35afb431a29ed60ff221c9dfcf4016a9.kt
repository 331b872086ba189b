/*
 * Lets an InvokeMethod caller run MallAssemblyHelper's reportCancelReservationDialogClick target
 * by position: invoke casts sourceObj, unpacks six args and always returns null.
 */
package com.hihonor.gamecenter.bu_base.assembly

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

public class `MallAssemblyHelper$Invoke35afb431a29ed60ff221c9dfcf4016a9` : InvokeMethod {
  override fun invoke(sourceObj: Any?, args: Array<Any?>): Any? {
    (sourceObj as MallAssemblyHelper)
        .`reportCancelReservationDialogClick$$8e584eab202932f8c72cd020a3a528bd$$AndroidAOP`(
        Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.intValue(args[2]),
        Conversions.cast(args[3]), Conversions.cast(args[4]), Conversions.cast(args[5]))
    // Any result of the target is dropped, so callers always see null.
    return null
  }
}
