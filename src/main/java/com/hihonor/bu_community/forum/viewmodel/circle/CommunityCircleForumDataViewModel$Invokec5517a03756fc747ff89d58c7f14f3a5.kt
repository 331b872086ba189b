/*
 * Wraps the $$AndroidAOP-suffixed reportAddCircleVerticalClick target behind InvokeMethod. It
 * casts the receiver and six positional arguments, then always returns null.
 */
package com.hihonor.bu_community.forum.viewmodel.circle

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

// Calls the original body of reportAddCircleVerticalClick, which AndroidAOP moved under this name
public class `CommunityCircleForumDataViewModel$Invokec5517a03756fc747ff89d58c7f14f3a5` : InvokeMethod {
  public override fun invoke(obj: Any?, args: Array<Any?>): Any? {
    val t = obj as CommunityCircleForumDataViewModel
    // Only p0 and p1 are declared as non-null String, unlike the exposure variant, so args[0] and
    // args[1] are expected to carry strings.
    val p0: String = Conversions.cast(args[0])
    val p1: String = Conversions.cast(args[1])
    val p2: String? = Conversions.cast(args[2])
    val p3: String? = Conversions.cast(args[3])
    val p4: String? = Conversions.cast(args[4])
    val p5: String? = Conversions.cast(args[5])
    t.`reportAddCircleVerticalClick$$5d817f7b020ab048c9efc3e7807516af$$AndroidAOP`(p0,p1,p2,p3,p4,p5)
    return null
  }
}
