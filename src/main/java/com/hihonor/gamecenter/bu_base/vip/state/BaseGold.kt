/*
 * Maps the gold tier, picked by BaseRankFactory for grades 7 to 9, to its resources: a localized
 * name, level-3 star drawables, progress bars and color ids for the older layout and the immersive
 * header. All lookups go through AppContext at call time, and nothing is kept between calls here.
 */
package com.hihonor.gamecenter.bu_base.vip.state

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.vip.BaseRank
import com.hihonor.gamecenter.com_utils.utils.AppContext

/**
 * The grade only reaches BaseRank; no method here depends on it.
 */
open class BaseGold(grade:Int=0) : BaseRank(grade) {
    override fun getRank(): String {
        return AppContext.appContext.getString(R.string.vip_gold)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun progressDrawable(): Drawable? =
        AppContext.appContext.getDrawable(R.drawable.progress_gold)

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun controlBackColorFill(): Drawable? =
        AppContext.appContext.getDrawable(R.drawable.star_level_3_full)

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun controlBackColorEmpty(): Drawable? =
        AppContext.appContext.getDrawable(R.drawable.star_level_3_empty)

    /**
     * Hands back a color resource id; the ResourceAsColor suppression covers that it is not a
     * ready color value.
     */
    @SuppressLint("ResourceAsColor")
    override fun fontColor(): Int = R.color.vip_gold

    override fun getImmersiveHeadTopColorId(): Int {
        return R.color.shape_bg_welfare_center_immersive_vip_gold_gradient_top_0
    }

    /**
     * Pairs with getImmersiveHeadTopColorId; both return resource ids that the caller resolves
     * into the two colors of the header.
     */
    override fun getImmersiveHeadBottomColorId(): Int {
        return R.color.shape_bg_welfare_center_immersive_vip_gold_gradient_top_1

    }

    override fun getNewFontColor(): Int {
        return R.color.shape_bg_welfare_center_immersive_vip_gold_text_color
    }

    /**
     * ContextCompat is used here, while the older getters call Context.getDrawable directly.
     */
    override fun getNewLevelDrawable(): Drawable? {
        return ContextCompat.getDrawable(AppContext.appContext,R.drawable.ic_vip_immersive_level_gold)
    }

    override fun getNewVipLogo(): Drawable?  {
        return ContextCompat.getDrawable(AppContext.appContext,R.drawable.ic_vip_immersive_gold)
    }

    override fun newVipProgressDrawable(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.progress_gold_new)
    }

    override fun controlNewVipBackColorFill(): Drawable?{
        return AppContext.appContext.getDrawable(R.drawable.star_level_3_full_new)
    }

    override fun controlNewVipBackColorEmpty(): Drawable?{
        return AppContext.appContext.getDrawable(R.drawable.star_level_3_empty_new)
    }
}
