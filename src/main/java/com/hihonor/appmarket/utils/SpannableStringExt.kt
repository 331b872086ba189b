/*
 * Extension functions that style the first occurrence of a substring inside a SpannableString with
 * a color, bold, typeface or click handler. They return the same instance so calls can be chained.
 * Each finds the range with indexOf and wraps setSpan in runCatching, so an absent substring
 * leaves the text unstyled instead of throwing.
 */
package com.hihonor.appmarket.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes

import com.hihonor.com_utils.R
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation

fun SpannableString.generateColorSpan(span: String, color: Int): SpannableString {
    return this.apply {
        runCatching {
            val startIndex = this.indexOf(span)
            // Exclusive end of the range: for "Agree to Terms" and span "Terms", start 9 gives end
            // 14. When span is absent, start is -1, setSpan throws, and runCatching swallows the
            // error.
            val endIndex = startIndex + span.length
            setSpan(ForegroundColorSpan(color), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
fun SpannableString.generateSpan(
    context: Context,
    span: String,
    typeface: Typeface? = null,
    dialogType: DialogType = DialogType.Normal,
    @ColorRes textBgColorRes: Int = 0,
    onClick: () -> Unit
): SpannableString {
    return this.apply {
        runCatching {
            val startIndex = this.indexOf(span)
            val endIndex = startIndex + span.length
            // The click handler fires only when the TextView dispatches span clicks, for example
            // through LinkMovementMethod.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The callback runs between the instrumentation enter and exit calls. After
                    // it, the TextView's highlight color is set to transparent, so the tapped
                    // range shows no press highlight.
                    NBSActionInstrumentation.onClickEventEnter(widget)
                    onClick.invoke()
                    (widget as? TextView)?.highlightColor = Color.TRANSPARENT
                    NBSActionInstrumentation.onClickEventExit()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Link text always uses the functional blue color with no underline. The
                    // background is painted only in KidMode, from textBgColorRes, and the typeface
                    // is replaced only when one is given.
                    ds.color = context.resources.getColor(R.color.magic_functional_blue)
                    ds.isUnderlineText = false
                    if (dialogType == DialogType.KidMode) ds.bgColor = context.resources.getColor(textBgColorRes)
                    typeface?.let {
                        ds.typeface = typeface
                    }
                    ds.clearShadowLayer()
                }
            }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

fun SpannableString.generateSpanBold(span: String): SpannableString {
    return this.apply {
        runCatching {
            val startIndex = this.indexOf(span)
            val endIndex = startIndex + span.length
            setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

fun SpannableString.generateSpanTypefaceColor(
    span: String, color: Int, typeface: Typeface
): SpannableString {
    return this.apply {
        runCatching {
            val startIndex = this.indexOf(span)
            val endIndex = startIndex + span.length
            setSpan(TypefaceSpan(typeface), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(color), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
