/*
 * Provides the platinum tier's resources, returned by BaseRankFactory for grades 10 to 12: its
 * localized name, level-4 star drawables, progress bars and color ids for both the older star
 * layout and the immersive header. Each getter resolves its resource through AppContext whenever
 * it is called.
 */
package com.hihonor.gamecenter.bu_base.vip.state

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.vip.BaseRank
import com.hihonor.gamecenter.com_utils.utils.AppContext

open class BasePlatinum(grade: Int=0) : BaseRank(grade) {

    override fun getRank(): String {
        return AppContext.appContext.getString(R.string.vip_platinum)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun progressDrawable(): Drawable? =
        AppContext.appContext.getDrawable(R.drawable.progress_platinum)

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun controlBackColorFill(): Drawable? =
        AppContext.appContext.getDrawable(R.drawable.star_level_4_full)

    /**
     * The !! turns a null result into a NullPointerException at this call instead of passing null
     * to the caller, unlike the other drawable getters here.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun controlBackColorEmpty(): Drawable? =
        AppContext.appContext.getDrawable(R.drawable.star_level_4_empty)!!

    /**
     * Returns a color resource id; callers must resolve it to a color value.
     */
    @SuppressLint("ResourceAsColor")
    override fun fontColor(): Int = R.color.vip_platinum

    override fun getImmersiveHeadTopColorId(): Int {
        return R.color.shape_bg_welfare_center_immersive_vip_platinum_gradient_top_0
    }

    override fun getImmersiveHeadBottomColorId(): Int {
        return R.color.shape_bg_welfare_center_immersive_vip_platinum_gradient_top_1
    }

    override fun getNewFontColor(): Int {
        return R.color.shape_bg_welfare_center_immersive_vip_platinum_text_color
    }

    override fun getNewLevelDrawable(): Drawable? {
        return ContextCompat.getDrawable(AppContext.appContext,R.drawable.ic_vip_immersive_level_platinum)
    }

    override fun getNewVipLogo(): Drawable? {
        return ContextCompat.getDrawable(AppContext.appContext,R.drawable.ic_vip_immersive_platinum)
    }

    /**
     * Context.getDrawable throws Resources.NotFoundException for an unknown id, so a missing
     * drawable fails here instead of yielding null.
     */
    override fun newVipProgressDrawable(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.progress_platinum_new)
    }

    override fun controlNewVipBackColorFill(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.star_level_4_full_new)
    }

    override fun controlNewVipBackColorEmpty(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.star_level_4_empty_new)
    }


}
