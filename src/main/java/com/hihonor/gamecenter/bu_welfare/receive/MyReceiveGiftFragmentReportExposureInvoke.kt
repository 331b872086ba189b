package com.hihonor.gamecenter.bu_welfare.receive

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

// Forwards the AndroidAOP call to the woven exposure report method.
public class MyReceiveGiftFragmentReportExposureInvoke : InvokeMethod {
  /**
   * args holds the eleven woven parameters by position. Indices 3, 5 and 8 are cast to nullable
   * Int; the rest go through Conversions.cast.
   */
  override fun invoke(targetObject: Any?, args: Array<Any?>): Any? {
    (targetObject as
        MyReceiveGiftFragment).`reportMyReceiveGiftListExposure$$f27bcc9bcec3244139d3d1589588bdd0$$AndroidAOP`(Conversions.cast(args[0]),
        Conversions.cast(args[1]),
        Conversions.cast(args[2]), args[3] as Int?, Conversions.cast(args[4]), args[5] as Int?, Conversions.cast(args[6]), Conversions.cast(args[7]), args[8] as
        Int?, Conversions.cast(args[9]), Conversions.cast(args[10]))
    // Always returns null, so whatever the woven method returns is not passed back.
    return null
  }
}
