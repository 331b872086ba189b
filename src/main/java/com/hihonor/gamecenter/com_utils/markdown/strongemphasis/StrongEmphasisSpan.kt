/*
 * Makes text bold by swapping the paint typeface for weight 600 of the current family. It does
 * this when measuring and when drawing, so the measured width matches what is drawn.
 */
package com.hihonor.gamecenter.com_utils.markdown.strongemphasis

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * A custom strong emphasis span that uses font weight 600.
 */
class StrongEmphasisSpan : MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint?) {
        // A null paint is ignored.
        tp ?: return
        val old = tp.typeface
        val newTypeface = Typeface.create(old, 600, false)
        tp.typeface = newTypeface
    }

    override fun updateMeasureState(tp: TextPaint) {
        val old = tp.typeface
        val newTypeface = Typeface.create(old, 600, false)
        tp.typeface = newTypeface
    }
}
