/*
 * Plays a LottieAnimationView forward or backward by letting a ValueAnimator drive its progress
 * from 0 to 1 (open) or 1 to 0 (close) over the given duration. Open and close each keep one
 * animator and listener in singleton fields, and a play call first releases the pair of its own
 * direction while leaving the other alone.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.animation.ValueAnimator
import com.airbnb.lottie.LottieAnimationView

object LottileAnimatorUtil {
    var openValueAnimator: ValueAnimator? = null
    var closeValueAnimator: ValueAnimator? = null
    var openAnimatorUpdateListener: ValueAnimator.AnimatorUpdateListener? = null
    var closeAnimatorUpdateListener: ValueAnimator.AnimatorUpdateListener? = null

    fun playStartLottieView(view: LottieAnimationView, duration: Long) {
        // Removing the old listener stops an earlier open animation from setting progress, but
        // that animator is not cancelled.
        releaseOpenAnimatorUpdateListener()
        openValueAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration)
        openAnimatorUpdateListener =
            ValueAnimator.AnimatorUpdateListener { view.progress = it.animatedValue as Float }
        openValueAnimator?.addUpdateListener(openAnimatorUpdateListener)
        openValueAnimator?.start()
    }

    fun playStopLottieView(view: LottieAnimationView, duration: Long) {
        releaseCloseAnimatorUpdateListener()
        closeValueAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(duration)
        closeAnimatorUpdateListener =
            ValueAnimator.AnimatorUpdateListener { view.progress = it.animatedValue as Float }
        closeValueAnimator?.addUpdateListener(closeAnimatorUpdateListener)
        closeValueAnimator?.start()
    }

    /**
     * When no animator or listener is stored, this only clears the fields.
     */
    fun releaseCloseAnimatorUpdateListener() {
        closeValueAnimator?.run {
            closeAnimatorUpdateListener?.let {
                removeUpdateListener(it)
            }
        }
        closeValueAnimator = null
        closeAnimatorUpdateListener = null
    }

    fun releaseOpenAnimatorUpdateListener() {
        openValueAnimator?.run {
            openAnimatorUpdateListener?.let {
                removeUpdateListener(it)
            }
        }
        openValueAnimator = null
        openAnimatorUpdateListener = null
    }
}
