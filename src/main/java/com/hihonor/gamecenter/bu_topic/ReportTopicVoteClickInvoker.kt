/*
 * Calls reportTopicVoteClickAop on a GcTopicFragment from a nine-entry argument array, returning
 * null.
 */
package com.hihonor.gamecenter.bu_topic

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

public class ReportTopicVoteClickInvoker : InvokeMethod {
  /**
   * Entry 6 goes through Conversions.intValue, and entry 8 must be a java.util.ArrayList of Long,
   * since it is cast directly.
   */
  public override fun invoke(targetTarget: Any, args: Array<Any?>): Any? {
    (targetTarget as GcTopicFragment).reportTopicVoteClickAop(Conversions.cast(args[0]),
        Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]),
        Conversions.cast(args[4]), Conversions.cast(args[5]), Conversions.intValue(args[6]),
        Conversions.cast(args[7]), args[8] as java.util.ArrayList<Long>)
    return null;
  }
}
