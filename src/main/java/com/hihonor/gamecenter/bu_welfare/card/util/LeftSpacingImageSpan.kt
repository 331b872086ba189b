/*
 * Reserves space before an inline image by widening the span's measured size and shifting its
 * drawing origin by the same amount. For a drawable 40 px wide and leftSpacing 8, getSize reports
 * 48 and the image is drawn starting 8 px after the span's x, so the gap lies inside the span's
 * own width.
 */
package com.hihonor.gamecenter.bu_welfare.card.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * 左侧留出 leftSpacing 像素的图片 Span：宽度加上留白，图片画在留白之后
 */
class LeftSpacingImageSpan(drawable: Drawable, private val leftSpacing: Int) : ImageSpan(drawable) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        super.getSize(paint, text, start, end, fm) + leftSpacing

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        super.draw(canvas, text, start, end, x + leftSpacing, top, y, bottom, paint)
    }
}
