package com.hihonor.gamecenter.bu_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.RelativeLayout

/**
 * Root layout of BaseUIActivity on foldables when the page opts out of the column layout: keeps
 * its children clear of the display cutout by padding itself with the cutout's left and right
 * safe insets.
 */
class WidgetSafeInsetsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val cutout = insets.displayCutout
        setPadding(cutout?.safeInsetLeft ?: 0, paddingTop, cutout?.safeInsetRight ?: 0, paddingBottom)
        return super.onApplyWindowInsets(insets)
    }
}
