/*
 * Supplies the drill-tier look for the mine VIP screen. BaseDrill hooks return drawables loaded
 * through AppContext.appContext, color resource IDs and asset path strings, each built fresh per
 * call with no shared state. Unlike copper, gold and silver, it reports isAnimation as true and
 * names an animation file plus the image folder its frames come from.
 */
package com.hihonor.gamecenter.bu_mine.vip.state

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import com.hihonor.gamecenter.bu_base.vip.state.BaseDrill
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.com_utils.utils.AppContext

class MineDrill : BaseDrill() {
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun levelDrawable(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.ic_mine_drill)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun iconDrawable(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.shape_icon_drill)
    }

    /**
     * Color resource ID, not a color value; callers must resolve it.
     */
    @SuppressLint("ResourceAsColor")
    override fun iconBackDrawable(): Int {
        return R.color.color_gray_755
    }

    @SuppressLint("ResourceAsColor", "UseCompatLoadingForDrawables")
    override fun controlBackColorEmpty(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.star_drill_grey)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun controlBackColorFill(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.star_drill)
    }

    @SuppressLint("ResourceAsColor")
    override fun background(): Int {
        return R.color.color_black_1b1a
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun cardBackground(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.vip_header_drill)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun iconGreyDrawable(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.shape_grey_drill)
    }

    /**
     * This first frame lives inside the folder returned by getAnimationPath, so renaming that
     * folder means changing both strings.
     */
    override fun getFirstJsonData(): String {
        return "drill/images/seq_0_0.webp"
    }

    override fun getAnimationJsonData(): String {
        return "drill/drill_open.json"
    }

    override fun getAnimationPath(): String {
        return "drill/images"
    }

    /**
     * Of the tiers here, only drill and platinum override this to true and supply animation paths.
     */
    override fun isAnimation(): Boolean {
        return true
    }
}
