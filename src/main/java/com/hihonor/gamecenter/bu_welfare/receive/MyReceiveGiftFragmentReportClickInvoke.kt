/*
 * Lets AndroidAOP reach the fragment's woven click report method through the generic InvokeMethod
 * interface.
 */
package com.hihonor.gamecenter.bu_welfare.receive

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

// Forwards the AndroidAOP call to the woven click report method.
public class MyReceiveGiftFragmentReportClickInvoke : InvokeMethod {
  /**
   * args holds twelve parameters by position: indices 3, 5, 8, 9 and 11 are cast to nullable Int
   * and the rest go through Conversions.cast. targetObject must be a MyReceiveGiftFragment.
   */
  override fun invoke(targetObject: Any?, args: Array<Any?>): Any? {
    (targetObject as
        MyReceiveGiftFragment).`reportMyReceiveGiftListClick$$6b0b88b9c247f9d600a6748379c76421$$AndroidAOP`(Conversions.cast(args[0]),
        Conversions.cast(args[1]),
        Conversions.cast(args[2]), args[3] as Int?, Conversions.cast(args[4]), args[5] as Int?, Conversions.cast(args[6]), Conversions.cast(args[7]), args[8] as
        Int?, args[9] as Int?, Conversions.cast(args[10]), args[11] as Int?)
    // Always null; nothing from the called method is passed back.
    return null
  }
}
