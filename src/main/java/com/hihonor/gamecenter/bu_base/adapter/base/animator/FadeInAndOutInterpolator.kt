/*
 * Eases an animation slowly in and out along a half cosine wave, logging every value it returns.
 */
package com.hihonor.gamecenter.bu_base.adapter.base.animator

import android.view.animation.AccelerateDecelerateInterpolator

import com.hihonor.base_logger.GCLog

import kotlin.math.cos

/**
 * Cosine ease-in-out curve that logs every computed value.
 */
class FadeInAndOutInterpolator : AccelerateDecelerateInterpolator() {

    override fun getInterpolation(input: Float): Float {
        // Input 0 gives 0, input 0.5 gives 0.5 and input 1 gives 1.
        val v = (cos((input + 1) * Math.PI) / 2.0).toFloat() + 0.5f
        GCLog.i("FadeInAndOutInterpolator", " -- $v")
        return v
    }
}
