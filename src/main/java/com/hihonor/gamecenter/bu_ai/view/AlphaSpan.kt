/*
 * Fades spanned text by painting it through a one-color shader whose alpha is the paint's alpha
 * scaled by the span's mutable alpha fraction; text measurement is left untouched.
 */
package com.hihonor.gamecenter.bu_ai.view

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

import androidx.core.graphics.ColorUtils

class AlphaSpan(var alpha: Float) : MetricAffectingSpan() {
    override fun updateMeasureState(textPaint: TextPaint) {
    }

    override fun updateDrawState(textPaint: TextPaint) {
        if (alpha < 1.0f) {
            // With paint alpha 255 and alpha 0.5 the color gets alpha 127; at 1.0 or above the
            // paint is not changed.
            val color = ColorUtils.setAlphaComponent(textPaint.color, (textPaint.alpha * alpha).toInt())
            textPaint.shader = LinearGradient(0f, 0f, 0f, 0f, color, color, Shader.TileMode.CLAMP)
        }
    }
}
