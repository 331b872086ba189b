/*
 * Draws a list bullet in the leading margin, only on the first line of the item that this span
 * starts. The shape depends on nesting level: a filled circle at level 0, an outlined circle at
 * level 1 and a filled square deeper. The paint, circle and rectangle are reused across draws and
 * reset on each call.
 */
package com.hihonor.gamecenter.com_utils.markdown.listitem

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.Layout
import android.text.style.LeadingMarginSpan
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.utils.LeadingMarginUtils

/**
 * A simple span to render bullet list item.
 */
class BulletListItemSpan(
    private val theme: MarkwonTheme,
    @param:IntRange(from = 0) private val level: Int,
) : LeadingMarginSpan {
    private val paint = Paint()
    private val circle = RectF()
    private val rectangle = Rect()

    @ColorInt
    var color: Int = 0

    override fun getLeadingMargin(first: Boolean): Int = theme.getBlockMargin()

    override fun drawLeadingMargin(
        c: Canvas,
        p: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout,
    ) {
        // we draw it only for the first time
        if (first && LeadingMarginUtils.selfStart(start, text, this)) {
            // Styles a copy of the text paint, so the caller's paint is left untouched.
            paint.set(p)
            theme.applyListItemStyle(paint)

            // Zero means no override, so the theme's list item color stays.
            if (color != 0) {
                paint.color = color
            }

            val restoreTo = c.save()
            try {
                val height = (paint.descent() - paint.ascent() + 0.5f).toInt()

                // bullet is vertically centered on the text around the baseline
                val bulletWidth = theme.getBulletWidth(height)
                // In right-to-left layouts (dir < 0) the bullet extends to the left of x.
                val bulletRight = if (dir > 0) x + bulletWidth else x - bulletWidth

                // The rounded midpoint of ascent and descent relative to the baseline, minus half
                // the bullet size, centres the bullet on the middle of the glyphs.
                val bulletTop =
                    baseline + (((paint.descent() + paint.ascent()) / 2.0f) + 0.5f).toInt() - bulletWidth / 2
                val bulletBottom = bulletTop + bulletWidth

                if (level == 0 || level == 1) {
                    circle[x.toFloat(), bulletTop.toFloat(), bulletRight.toFloat()] =
                        bulletBottom.toFloat()
                    paint.style = if (level == 0) Paint.Style.FILL else Paint.Style.STROKE
                    c.drawOval(circle, paint)
                } else {
                    rectangle[x, bulletTop, bulletRight] = bulletBottom
                    paint.style = Paint.Style.FILL
                    c.drawRect(rectangle, paint)
                }
            } finally {
                // Restores the canvas state even if drawing throws.
                c.restoreToCount(restoreTo)
            }
        }
    }
}
