/*
 * Supplies the silver tier, chosen by BaseRankFactory for grades 4 to 6, with its localized name,
 * level-2 star drawables, progress bars and color resource ids for the older layout and the
 * immersive header. No state is kept; each getter looks its resource up through AppContext on
 * every call.
 */
package com.hihonor.gamecenter.bu_base.vip.state

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.vip.BaseRank
import com.hihonor.gamecenter.com_utils.utils.AppContext

/**
 * The grade is only forwarded to BaseRank, so grades 4, 5 and 6 get identical resources from these
 * overrides.
 */
open class BaseSilver(grade: Int=0) :  BaseRank(grade){
    override fun getRank(): String {
        return AppContext.appContext.getString(R.string.vip_silver)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun progressDrawable(): Drawable? =
        AppContext.appContext.getDrawable(R.drawable.progress_silver)

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun controlBackColorFill(): Drawable? =
        AppContext.appContext.getDrawable(R.drawable.star_level_2_full)

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun controlBackColorEmpty(): Drawable? =
        AppContext.appContext.getDrawable(R.drawable.star_level_2_empty)

    /**
     * Gives a color resource id, not a resolved color.
     */
    @SuppressLint("ResourceAsColor")
    override fun fontColor(): Int = R.color.vip_silver

    override fun getImmersiveHeadTopColorId(): Int {
        return R.color.shape_bg_welfare_center_immersive_vip_silver_gradient_top_0
    }

    override fun getImmersiveHeadBottomColorId(): Int {
        return R.color.shape_bg_welfare_center_immersive_vip_silver_gradient_top_1
    }

    override fun getNewFontColor(): Int {
        return R.color.shape_bg_welfare_center_immersive_vip_silver_text_color
    }

    /**
     * Uses ContextCompat, unlike the older drawable getters, which call Context.getDrawable
     * directly.
     */
    override fun getNewLevelDrawable(): Drawable? {
        return ContextCompat.getDrawable(AppContext.appContext,R.drawable.ic_vip_immersive_level_silver)
    }

    override fun getNewVipLogo(): Drawable? {
        return ContextCompat.getDrawable(AppContext.appContext,R.drawable.ic_vip_immersive_silver)
    }

    /**
     * The three new-style drawable getters use the _new variants of the silver progress and
     * level-2 star drawables.
     */
    override fun newVipProgressDrawable(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.progress_silver_new)
    }

    override fun controlNewVipBackColorFill(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.star_level_2_full_new)
    }

    override fun controlNewVipBackColorEmpty(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.star_level_2_empty_new)
    }
}
