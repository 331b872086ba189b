/*
 * Text view whose setText parses any plain String as HTML before display; other CharSequence
 * types, such as already styled Spanned text, pass through unchanged.
 */
package com.hihonor.gamecenter.base_ui.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.widget.TextView

import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class HtmlTextView@JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) :
    HwTextView(context, attributeSet) {
    override fun setText(charSequence: CharSequence, bufferType: TextView.BufferType) {
        super.setText(if (charSequence is String) Html.fromHtml(charSequence as String?) else charSequence, bufferType)
    }
}
