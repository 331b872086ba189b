package com.hihonor.gamecenter.bu_topic

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

public class ReportTopicPageVisitInvoker : InvokeMethod {
  public override fun invoke(targetTarget: Any, args: Array<Any?>): Any? {
    (targetTarget as GcTopicFragment).reportTopicPageVisitAop(Conversions.d(args[0]),
        Conversions.d(args[1]), Conversions.d(args[2]), Conversions.d(args[3]),
        Conversions.d(args[4]), Conversions.d(args[5]), Conversions.d(args[6]),
        Conversions.d(args[7]), args[8] as Int?)
    return null;
  }
}
