/*
 * Styles inline code with a monospace typeface at 87% of the current text size, like the code
 * block span but without any margin.
 */
package com.hihonor.gamecenter.com_utils.markdown.code

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import io.noties.markwon.core.MarkwonTheme

class CodeSpan(private val theme: MarkwonTheme) : MetricAffectingSpan() {
    private fun apply(p: TextPaint) {
        p.typeface = Typeface.MONOSPACE
        p.textSize *= 0.87f
    }

    override fun updateDrawState(ds: TextPaint) {
        apply(ds)
    }

    /**
     * Applied while measuring as well as drawing, so the text is laid out with the smaller
     * monospace metrics.
     */
    override fun updateMeasureState(p: TextPaint) {
        apply(p)
    }

}
