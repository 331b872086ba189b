package com.hihonor.gamecenter.bu_topic

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

public class ReportTopicVoteClickInvoker : InvokeMethod {
  /**
   * Arguments arrive by position; fewer than nine throws, and index 8 must be a non-null
   * ArrayList.
   */
  public override fun invoke(targetTarget: Any, args: Array<Any?>): Any? {
    (targetTarget as GcTopicFragment).reportTopicVoteClickAop(Conversions.d(args[0]),
        Conversions.d(args[1]), Conversions.d(args[2]), Conversions.d(args[3]),
        Conversions.d(args[4]), Conversions.d(args[5]), Conversions.intValue(args[6]),
        Conversions.d(args[7]), args[8] as java.util.ArrayList<Long>)
    return null;
  }
}
