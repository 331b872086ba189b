/*
 * Replacement span that measures and draws its own text range: getSize reports the text width plus
 * both paddings so the line reserves that room, and draw paints a rounded rectangle of that width
 * running from the font ascent minus verticalOffset to the descent plus verticalOffset. The text
 * is then drawn over it on the same baseline, shifted right by leftPadding.
 */
package com.hihonor.gamecenter.base_ui.drawable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws its text in [textColor] on a rounded [bgColor] background, padded left and right and
 * grown by [verticalOffset] above and below the text.
 */
class RoundBackgroundColorSpan(
    private val bgColor: Int,
    private val textColor: Int,
    private val radius: Int,
    private val leftPadding: Int,
    private val rightPadding: Int,
    private val verticalOffset: Int
) : ReplacementSpan() {

    /**
     * 0 means the passed paint's own size is used; only the secondary constructor sets it.
     */
    private var textSize = 0f

    /** The text drawn at [textSize], with [padding] on both sides. */
    constructor(bgColor: Int, textColor: Int, textSize: Float, radius: Float, padding: Int, verticalOffset: Int) :
        this(bgColor, textColor, radius.toInt(), padding, padding, verticalOffset) {
        this.textSize = textSize
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Truncated to Int, e.g. 40.6 px of text with paddings 8 and 8 reserves 56 px.
        return (spanPaint(paint).measureText(text ?: "", start, end) + leftPadding + rightPadding).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val spanPaint = spanPaint(paint)
        val width = spanPaint.measureText(text ?: "", start, end)
        val metrics = spanPaint.fontMetrics
        val rect = RectF(
            x, y + metrics.ascent - verticalOffset,
            x + width + leftPadding + rightPadding, y + metrics.descent + verticalOffset
        )
        spanPaint.color = bgColor
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), spanPaint)
        spanPaint.color = textColor
        canvas.drawText(text ?: "", start, end, x + leftPadding, y.toFloat(), spanPaint)
    }

    /**
     * Works on a copy so the colour and size changes leave the caller's paint untouched.
     */
    private fun spanPaint(paint: Paint): Paint = Paint(paint).also {
        if (textSize > 0) it.textSize = textSize
    }
}
