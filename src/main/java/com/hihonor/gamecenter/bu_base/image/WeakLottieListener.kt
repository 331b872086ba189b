/*
 * Wraps a Lottie listener so it holds the view only weakly. onResult forwards to
 * onWeakLottieResult only while the view is still reachable; otherwise the result is dropped.
 */
package com.hihonor.gamecenter.bu_base.image

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieListener
import java.lang.ref.WeakReference

abstract class WeakLottieListener<T>(target: LottieAnimationView) : LottieListener<T> {
    private var targetReference: WeakReference<LottieAnimationView>? = WeakReference(target)

    override fun onResult(result: T) {
        targetReference?.get()?.let { target ->
            onWeakLottieResult(result, target)
        }
    }

    abstract fun onWeakLottieResult(result: T?, target: LottieAnimationView)
}
