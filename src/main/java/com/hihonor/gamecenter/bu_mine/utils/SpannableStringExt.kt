/*
 * Adds a styled, clickable region to a SpannableString over the first occurrence of a given
 * substring, returning the same instance for chaining. The click runs the supplied lambda, and the
 * region uses a fixed resource color with no underline or shadow.
 */
package com.hihonor.gamecenter.bu_mine.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.hihonor.gamecenter.bu_mine.R

fun SpannableString.generateSpan(context: Context, span: String, onClick: () -> Unit): SpannableString {
    try {
        // indexOf returns -1 when span is absent; setSpan then throws, and the catch leaves the
        // text unchanged.
        val startIndex = indexOf(span)
        val endIndex = startIndex + span.length
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick.invoke()
            }

            // The resource color replaces the default link color, and the underline and shadow are
            // removed to keep the text plain.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(R.color.common_color_256FFF)
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    } catch (e: Throwable) {
    }
    return this
}
