/*
 * Adapts an untyped InvokeMethod call into a typed call on CommunityCircleForumDataViewModel.
 * invoke casts the receiver, turns seven positional arguments into nullable Strings in order, and
 * passes them to the $$AndroidAOP-suffixed method.
 */
package com.hihonor.bu_community.forum.viewmodel.circle

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

// Calls the original body of reportCircleGuideVerticalExposure, which AndroidAOP moved under this name
public class `CommunityCircleForumDataViewModel$Invoke6a4492d6e276c1ef793bb10620bcaf78` : InvokeMethod {
  /**
   * args must hold at least seven entries, read at positions 0 to 6. The target yields no value,
   * so null is always returned.
   */
  public override fun invoke(obj: Any?, args: Array<Any?>): Any? {
    val t = obj as CommunityCircleForumDataViewModel
    val p0: String? = Conversions.cast(args[0])
    val p1: String? = Conversions.cast(args[1])
    val p2: String? = Conversions.cast(args[2])
    val p3: String? = Conversions.cast(args[3])
    val p4: String? = Conversions.cast(args[4])
    val p5: String? = Conversions.cast(args[5])
    val p6: String? = Conversions.cast(args[6])
    t.`reportCircleGuideVerticalExposure$$a0fb6fa523b12c2250eb954668035d64$$AndroidAOP`(p0,p1,p2,p3,p4,p5,p6)
    return null
  }
}
