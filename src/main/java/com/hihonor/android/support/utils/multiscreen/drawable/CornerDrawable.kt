/*
 * Drawable that keeps its alpha and color filter on one anti-aliased, dithered Paint and reports
 * translucent opacity.
 */
package com.hihonor.android.support.utils.multiscreen.drawable

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class CornerDrawable constructor(backgroundColor: ColorStateList) : Drawable() {
    /**
     * Alpha and color filter set on this drawable are stored only on this Paint, with smoothing of
     * edges and dithering against banding.
     */
    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    override fun draw(canvas: Canvas) {
    }

    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha
    }

    override fun setColorFilter(
        colorFilter: ColorFilter?
    ) {
        mPaint.colorFilter = colorFilter
    }

    /**
     * Translucent tells the framework that content behind this drawable may show through, so it is
     * not composited as opaque.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getOutline(outline: Outline) {
        super.getOutline(outline)
    }
}
