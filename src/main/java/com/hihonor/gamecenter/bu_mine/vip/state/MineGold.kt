/*
 * Supplies the gold-tier look for the mine VIP screen. Each BaseGold hook returns a drawable
 * loaded through AppContext.appContext or a color resource ID, built fresh on each call. No state
 * is shared, so call order does not matter.
 */
package com.hihonor.gamecenter.bu_mine.vip.state

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import com.hihonor.gamecenter.bu_base.vip.state.BaseGold
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.com_utils.utils.AppContext

class MineGold : BaseGold() {
    /**
     * Unlike the copper tier, no !! is used, so a null from getDrawable passes straight to the
     * caller.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun levelDrawable(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.ic_mine_gold)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun iconDrawable(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.shape_icon_gold)
    }

    /**
     * Color resource ID, not a resolved color value; callers must resolve it.
     */
    @SuppressLint("ResourceAsColor")
    override fun iconBackDrawable(): Int {
        return R.color.color_gray_996
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun controlBackColorEmpty(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.star_gold_grey)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun controlBackColorFill(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.star_gold)
    }

    @SuppressLint("ResourceAsColor")
    override fun background(): Int {
        return R.color.color_black_3d2
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun cardBackground(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.vip_header_gold)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun iconGreyDrawable(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.shape_grey_gold)
    }

    /**
     * A single static image path; the animation hooks are not overridden for this tier.
     */
    override fun getFirstJsonData(): String {
        return "images/ic_end_gold.webp"
    }
}
