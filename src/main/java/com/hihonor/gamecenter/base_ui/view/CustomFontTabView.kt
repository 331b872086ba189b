/*
 * Tab label that switches between a weight-600 typeface when selected and regular sans-serif
 * otherwise, and starts unselected.
 */
package com.hihonor.gamecenter.base_ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class CustomFontTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) :
    HwTextView(context, attrs, defStyleAttr) {

    private val fontWeightDemiBold: Int = 600

    /**
     * Both typefaces are built once per view and reused on every toggle.
     */
    private val mMedium = Typeface.create(
        Typeface.defaultFromStyle(Typeface.NORMAL), fontWeightDemiBold,
        false
    )

    private val mRegular = Typeface.create("sans-serif", Typeface.NORMAL)

    init {
        setSelect(false)
    }

    fun setSelect(isSelect: Boolean) {
        setTypeface(if (isSelect) mMedium else mRegular)
    }
}
