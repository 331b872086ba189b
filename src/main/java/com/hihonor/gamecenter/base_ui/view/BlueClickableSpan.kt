/*
 * Provides a clickable text span painted in one colour, by default a shared blue resource, leaving
 * onClick to subclasses.
 */
package com.hihonor.gamecenter.base_ui.view

import android.text.TextPaint
import android.text.style.ClickableSpan

import com.hihonor.gamecenter.base_ui.R
import com.hihonor.gamecenter.com_utils.utils.AppContext

/**
 * 蓝色可点击的span
 */
abstract class BlueClickableSpan constructor(private val mColor: Int = AppContext.appContext.resources.getColor(R.color.common_color_256FFF)) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Replaces the link colour and underline that super applies.
        ds.color = mColor
        ds.isUnderlineText = false
        ds.clearShadowLayer()
    }
}
