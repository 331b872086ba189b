/*
 * Bridges an untyped InvokeMethod call to the $$AndroidAOP-suffixed reportCircleGuideVerticalClick
 * target. The receiver is cast to CommunityCircleForumDataViewModel, and seven positional
 * arguments are cast to Strings and forwarded in order.
 */
package com.hihonor.bu_community.forum.viewmodel.circle

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

// Calls the original body of reportCircleGuideVerticalClick, which AndroidAOP moved under this name
public class `CommunityCircleForumDataViewModel$Invokeccc69beb83d4884c36e252e73a968849` : InvokeMethod {
  public override fun invoke(obj: Any?, args: Array<Any?>): Any? {
    val t = obj as CommunityCircleForumDataViewModel
    // p0, p1, p2 and p6 are declared as non-null String, while p3 to p5 stay nullable. args
    // therefore needs seven entries, with strings at the non-null positions.
    val p0: String = Conversions.cast(args[0])
    val p1: String = Conversions.cast(args[1])
    val p2: String = Conversions.cast(args[2])
    val p3: String? = Conversions.cast(args[3])
    val p4: String? = Conversions.cast(args[4])
    val p5: String? = Conversions.cast(args[5])
    val p6: String = Conversions.cast(args[6])
    t.`reportCircleGuideVerticalClick$$a0fb6fa523b12c2250eb954668035d64$$AndroidAOP`(p0,p1,p2,p3,p4,p5,p6)
    return null
  }
}
