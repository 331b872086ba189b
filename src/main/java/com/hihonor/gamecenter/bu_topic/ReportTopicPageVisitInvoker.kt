/*
 * Forwards a call on a GcTopicFragment to reportTopicPageVisitAop, casting each of the nine array
 * entries to its parameter and always returning null.
 */
package com.hihonor.gamecenter.bu_topic

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

public class ReportTopicPageVisitInvoker : InvokeMethod {
  /**
   * The target must be a GcTopicFragment and args must hold at least nine entries, or the casts
   * and indexing throw.
   */
  public override fun invoke(targetTarget: Any, args: Array<Any?>): Any? {
    (targetTarget as GcTopicFragment).reportTopicPageVisitAop(Conversions.cast(args[0]),
        Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]),
        Conversions.cast(args[4]), Conversions.cast(args[5]), Conversions.cast(args[6]),
        Conversions.cast(args[7]), args[8] as Int?)
    return null;
  }
}
