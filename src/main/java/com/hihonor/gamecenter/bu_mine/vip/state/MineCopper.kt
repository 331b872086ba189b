/*
 * Supplies the copper-tier look for the mine VIP screen. Each BaseCopper hook returns either a
 * drawable loaded through AppContext.appContext or a color resource ID. Every call builds its
 * result fresh and no state is kept, so the methods can be called in any order.
 */
package com.hihonor.gamecenter.bu_mine.vip.state

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import com.hihonor.gamecenter.bu_base.vip.state.BaseCopper
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.com_utils.utils.AppContext

class MineCopper : BaseCopper() {
    /**
     * The !! here, as in cardBackground and iconGreyDrawable, turns a null from getDrawable into a
     * NullPointerException, so these three never return null.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun levelDrawable(): Drawable {
        return AppContext.appContext.getDrawable(R.drawable.ic_mine_copper)!!
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun iconDrawable(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.shape_icon)
    }

    /**
     * Returns a color resource ID, not a resolved color value, so callers must resolve it before
     * painting.
     */
    @SuppressLint("ResourceAsColor")
    override fun iconBackDrawable(): Int {
        return R.color.color_gray_993
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun controlBackColorEmpty(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.star_grey)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun controlBackColorFill(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.star_light)
    }

    @SuppressLint("ResourceAsColor")
    override fun background(): Int {
        return R.color.color_black_351
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun cardBackground(): Drawable {
        return AppContext.appContext.getDrawable(R.drawable.shape_vip_header)!!
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun iconGreyDrawable(): Drawable {
        return AppContext.appContext.getDrawable(R.drawable.shape_grey_copper)!!
    }

    /**
     * A single static image path; this tier overrides none of the animation hooks that drill and
     * platinum supply.
     */
    override fun getFirstJsonData(): String {
        return "images/ic_end_copper.webp"
    }
}
