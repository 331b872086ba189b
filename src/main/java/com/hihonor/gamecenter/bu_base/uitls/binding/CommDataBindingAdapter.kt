/*
 * Binding adapters that tint an HwFloatingButton from an optional color resource id, falling back
 * to R.color.game_accent when the bound value is null; the two adapters differ only in the light
 * and shadow colors they set.
 */
package com.hihonor.gamecenter.bu_base.uitls.binding

import android.graphics.Color
import android.graphics.PorterDuff

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.hwfloatingbutton.widget.HwFloatingButton

import kotlin.jvm.JvmStatic

object CommDataBindingAdapter {

    @JvmStatic
    @BindingAdapter("floatingButtonBg")
    fun setFloatingButtonBg(fabBtn: HwFloatingButton, color: Int?) {
        val gcColor = color ?: R.color.game_accent
        // The bound value must be a color resource id, not an ARGB value, because it goes straight
        // to the resource lookup.
        val cS = ContextCompat.getColorStateList(AppContext.appContext, gcColor)
        fabBtn.backgroundTintMode = PorterDuff.Mode.SRC_ATOP
        fabBtn.backgroundTintList = cS
        fabBtn.setLightColors(intArrayOf(ContextCompat.getColor(AppContext.appContext, R.color.fab_btn_bg)))
        // The shadow fades from the chosen color to transparent.
        fabBtn.setShadowColors(intArrayOf(ContextCompat.getColor(AppContext.appContext, gcColor), Color.TRANSPARENT))
    }

    @JvmStatic
    @BindingAdapter("aiFloatingButtonBg")
    fun setAiFloatingButtonBg(fabBtn: HwFloatingButton, color: Int?) {
        val gcColor = color ?: R.color.game_accent
        val cS = ContextCompat.getColorStateList(AppContext.appContext, gcColor)
        fabBtn.backgroundTintMode = PorterDuff.Mode.SRC_ATOP
        fabBtn.backgroundTintList = cS
        // This shadow uses a fixed black overlay color instead of the bound one, and no light
        // colors are set.
        fabBtn.setShadowColors(intArrayOf(ContextCompat.getColor(AppContext.appContext, R.color.color_black_p_30),
                Color.TRANSPARENT))
    }
}
