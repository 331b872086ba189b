/*
 * Forwards each ValueAnimator frame to one of four static handlers, selected by kind. Each handler
 * receives the two stored objects together with the running animator.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.Rect

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.internal.ExpandCollapseAnimationHelper
import com.google.android.material.shape.MaterialShapeDrawable
import com.hihonor.gamecenter.bu_ai.AiSearchActivity
import com.hihonor.gamecenter.bu_base.uitls.ImmersiveHScrollBannerHelper

import kotlin.jvm.internal.Ref

/**
 * target and argument must have the types that the chosen branch casts to. A wrong or null value
 * throws on the first frame.
 */
class AnimatorUpdateDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Kind 0 goes to AppBarLayout, 1 to ExpandCollapseAnimationHelper and 2 to
        // AiSearchActivity. Every other value, negatives included, takes the banner branch.
        when (kind) {
            0 -> AppBarLayout.b(target as AppBarLayout, argument as MaterialShapeDrawable, animator)
            1 -> ExpandCollapseAnimationHelper.a(target as ExpandCollapseAnimationHelper, argument as Rect, animator)
            // IntRef is a Kotlin box, so a value the handler writes stays visible across frames to
            // every holder of that box.
            2 -> AiSearchActivity.onAnimatorUpdate(target as AiSearchActivity, argument as Ref.IntRef, animator)
            else -> ImmersiveHScrollBannerHelper.onBannerAnimatorUpdate(target as ValueAnimator, argument as ImmersiveHScrollBannerHelper, animator)
        }
    }
}
