/*
 * Sub-tab strip with tap vibration turned off that shows the selected tab in a 600-weight face and
 * every other tab in regular sans-serif.
 */
package com.hihonor.gamecenter.bu_base.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import com.hihonor.uikit.phone.hwsubtab.widget.HwSubTabWidget

class MySubTabWidget @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttributeSet: Int = 0
) : HwSubTabWidget(context, attributeSet, defStyleAttributeSet) {

    private val fontWeightDemiBold = 600
    /**
     * Typeface.create with a numeric weight needs API 28. Weight 600 on the default normal family
     * gives demi-bold.
     */
    private val mMedium: Typeface = Typeface.create(
        Typeface.defaultFromStyle(Typeface.NORMAL), fontWeightDemiBold, false
    )
    private val mRegular: Typeface = Typeface.create("sans-serif", Typeface.NORMAL)

    init {
        setVibrationEnabled(false)
    }

    /**
     * Picks the face from isSelect alone; a null tab view is ignored.
     */
    override fun updateTypeface(
        subTabView: com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget.SubTabView?,
        isSelect: Boolean
    ) {
        if (isSelect) {
            subTabView?.typeface = mMedium
        } else {
            subTabView?.typeface = mRegular
        }
    }
}
