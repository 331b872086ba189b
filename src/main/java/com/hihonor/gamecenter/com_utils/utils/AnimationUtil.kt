package com.hihonor.gamecenter.com_utils.utils

import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation

object AnimationUtil {

    private const val SHAKE_DISTANCE = 10f
    private const val SHAKE_DURATION = 500L

    /**
     * A sideways shake that swings counts times, used on an input that refuses more text.
     */
    fun shakeAnimation(counts: Float): Animation {
        return TranslateAnimation(0f, SHAKE_DISTANCE, 0f, 0f).apply {
            interpolator = CycleInterpolator(counts)
            duration = SHAKE_DURATION
        }
    }
}
