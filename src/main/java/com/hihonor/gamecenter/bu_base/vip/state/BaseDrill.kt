/*
 * Gives the top tier, keyed "drill" in BaseRankFactory and chosen there for grades 13 to 15, its
 * rank name, level-5 star drawables, progress bars and immersive color ids. Each getter looks its
 * resource up through AppContext when called, so results follow the current configuration and
 * nothing is cached.
 */
package com.hihonor.gamecenter.bu_base.vip.state

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.vip.BaseRank
import com.hihonor.gamecenter.com_utils.utils.AppContext

open class BaseDrill(grade:Int=0) : BaseRank(grade) {

    /**
     * The shown name comes from the vip_black_diamond string, so the factory key "drill" is not
     * what the user sees here.
     */
    override fun getRank(): String{
        return AppContext.appContext.getString(R.string.vip_black_diamond)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun progressDrawable(): Drawable? =
        AppContext.appContext.getDrawable(R.drawable.progress_drill)

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun controlBackColorFill(): Drawable? =
        AppContext.appContext.getDrawable(R.drawable.star_level_5_full)

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun controlBackColorEmpty(): Drawable? =
        AppContext.appContext.getDrawable(R.drawable.star_level_5_empty)

    /**
     * A color resource id rather than a color value; resolve it before use.
     */
    @SuppressLint("ResourceAsColor")
    override fun fontColor(): Int = R.color.vip_drill

    override fun getImmersiveHeadTopColorId(): Int {
        return R.color.shape_bg_welfare_center_immersive_vip_drill_gradient_top_0
    }

    override fun getImmersiveHeadBottomColorId(): Int {
        return R.color.shape_bg_welfare_center_immersive_vip_drill_gradient_top_1
    }

    override fun getNewFontColor(): Int {
        return R.color.shape_bg_welfare_center_immersive_vip_drill_text_color
    }

    override fun getNewLevelDrawable(): Drawable? {
        return ContextCompat.getDrawable(AppContext.appContext,R.drawable.ic_vip_immersive_level_drill)
    }

    override fun getNewVipLogo(): Drawable? {
        return ContextCompat.getDrawable(AppContext.appContext,R.drawable.ic_vip_immersive_drill)
    }

    /**
     * Context.getDrawable throws Resources.NotFoundException for an unknown id, so a missing
     * drawable fails at this call instead of yielding null.
     */
    override fun newVipProgressDrawable(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.progress_drill_new)
    }

    override fun controlNewVipBackColorFill(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.star_level_5_full_new)
    }

    override fun controlNewVipBackColorEmpty(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.star_level_5_empty_new)
    }
}
