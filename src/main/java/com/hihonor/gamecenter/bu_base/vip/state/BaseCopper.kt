/*
 * Supplies the copper tier's look for the VIP rank display: a localized rank name, star and
 * progress-bar drawables, and color resource ids for both the older star layout and the newer
 * immersive header. Every getter looks its resource up through the application-wide AppContext
 * when it is called, so nothing is cached between calls. BaseRankFactory returns this class for
 * grades 1 to 3 and also for any grade outside 1 to 15.
 */
package com.hihonor.gamecenter.bu_base.vip.state

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.vip.BaseRank
import com.hihonor.gamecenter.com_utils.utils.AppContext

/**
 * The grade argument is only passed on to BaseRank; none of the overrides here read it, so every
 * copper grade gets the same resources.
 */
open class BaseCopper(grade:Int=0) : BaseRank(grade) {
    override fun getRank(): String{
        return AppContext.appContext.getString(R.string.vip_copper)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun progressDrawable(): Drawable? =
        AppContext.appContext.getDrawable(R.drawable.progressbar_copper)

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun controlBackColorFill(): Drawable? =
        AppContext.appContext.getDrawable(R.drawable.star_level_1_full)

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun controlBackColorEmpty(): Drawable? =
        AppContext.appContext.getDrawable(R.drawable.star_level_1_empty)

    /**
     * Returns the color resource id, not a resolved ARGB value, so the caller has to turn it into
     * a color before applying it.
     */
    @SuppressLint("ResourceAsColor")
    override fun fontColor(): Int = R.color.vip_copper

    /**
     * 沉浸式背景相关color
     */
    override fun getImmersiveHeadTopColorId(): Int {
        return R.color.shape_bg_welfare_center_immersive_vip_copper_gradient_top_0
    }

    override fun getImmersiveHeadBottomColorId(): Int {
        return R.color.shape_bg_welfare_center_immersive_vip_copper_gradient_top_1
    }

    override fun getNewFontColor(): Int {
        return R.color.shape_bg_welfare_center_immersive_vip_copper_text_color
    }

    /**
     * ContextCompat loads the drawable in a way that works on older API levels, while the other
     * drawable getters here call Context.getDrawable directly under a lint suppression.
     */
    override fun getNewLevelDrawable(): Drawable? {
        return ContextCompat.getDrawable(AppContext.appContext,R.drawable.ic_vip_immersive_level_copper)
    }

    override fun getNewVipLogo(): Drawable? {
        return ContextCompat.getDrawable(AppContext.appContext,R.drawable.ic_vip_immersive_copper)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun newVipProgressDrawable(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.progressbar_copper_new)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun controlNewVipBackColorFill(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.star_level_1_full_new)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun controlNewVipBackColorEmpty(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.star_level_1_empty_new)
    }
}
