/*
 * Does the same for the reportAddCircleVerticalExposure target. invoke casts obj to the view
 * model, casts six positional arguments to nullable Strings and forwards them unchanged and in
 * order.
 */
package com.hihonor.bu_community.forum.viewmodel.circle

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

// Calls the original body of reportAddCircleVerticalExposure, which AndroidAOP moved under this name
public class `CommunityCircleForumDataViewModel$Invokeb041d9d1ffb3e5e7d1c27ed36c7f2582` : InvokeMethod {
  public override fun invoke(obj: Any?, args: Array<Any?>): Any? {
    // This throws if obj is null or of another type. args needs at least six entries, and null is
    // returned because the target yields no value.
    val t = obj as CommunityCircleForumDataViewModel
    val p0: String? = Conversions.cast(args[0])
    val p1: String? = Conversions.cast(args[1])
    val p2: String? = Conversions.cast(args[2])
    val p3: String? = Conversions.cast(args[3])
    val p4: String? = Conversions.cast(args[4])
    val p5: String? = Conversions.cast(args[5])
    t.`reportAddCircleVerticalExposure$$5d817f7b020ab048c9efc3e7807516af$$AndroidAOP`(p0,p1,p2,p3,p4,p5)
    return null
  }
}
