/*
 * Holds space for an image before it loads. The span reports its width as its horizontal size and
 * stretches the line's font metrics to its height. It draws nothing, so the text leaves an empty
 * box the size of the image.
 */
package com.hihonor.gamecenter.com_utils.markdown.image

import android.graphics.Canvas
import android.graphics.Paint
import android.text.NoCopySpan
import android.text.style.LineHeightSpan
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

/**
 * 图片占位符 Span，用于图片加载前占位
 */
data class PlaceholderSpan(
    val start: Int = -1,
    val end: Int = -1,
    var width: Int = 0,
    var height: Int = 0,
    val isInList: Boolean = false,
    val marginLeft: Int = 0,
    val isFirstLine: Boolean = false
) : ReplacementSpan(), LineHeightSpan, NoCopySpan {
    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt
    ) {
        // Descent is scaled by height/originHeight so the baseline keeps its relative place, e.g.
        // ascent -8, descent 2 and height 50 give descent 10 and ascent -40; a non-positive height
        // leaves metrics unchanged.
        val originHeight = fm.descent - fm.ascent
        if (originHeight <= 0) return
        fm.descent = (fm.descent * (height * 1.0f / originHeight)).roundToInt()
        fm.ascent = fm.descent - height
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        return width
    }

    /**
     * 什么都不画
     */
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
    }
}
