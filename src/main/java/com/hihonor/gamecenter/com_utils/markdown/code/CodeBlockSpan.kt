/*
 * Styles a fenced code block by switching to a monospace typeface at 87% of the current text size
 * and indenting it by the theme's code block margin. Applying the same change when measuring and
 * when drawing keeps the line widths the layout computes equal to the drawn glyphs. The margin is
 * left blank because drawLeadingMargin draws nothing.
 */
package com.hihonor.gamecenter.com_utils.markdown.code

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.TextPaint
import android.text.style.LeadingMarginSpan
import android.text.style.MetricAffectingSpan
import io.noties.markwon.core.MarkwonTheme

class CodeBlockSpan(private val theme: MarkwonTheme) : MetricAffectingSpan(), LeadingMarginSpan {
    private fun apply(p: TextPaint) {
        p.typeface = Typeface.MONOSPACE
        // Scales whatever size the paint already has, so 20px text becomes 17.4px.
        p.textSize *= 0.87f
    }

    override fun updateDrawState(ds: TextPaint) {
        apply(ds)
    }

    override fun updateMeasureState(p: TextPaint) {
        apply(p)
    }

    override fun getLeadingMargin(first: Boolean): Int {
        return theme.getCodeBlockMargin()
    }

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
        layout: Layout
    ) {
    }
}
