/*
 * Supplies the platinum-tier look for the mine VIP screen. BasePlatinum hooks return drawables
 * loaded through AppContext.appContext, color resource IDs and asset path strings, each built
 * fresh per call with no shared state. Like drill, it reports isAnimation as true and names an
 * animation file plus the image folder its frames come from.
 */
package com.hihonor.gamecenter.bu_mine.vip.state

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import com.hihonor.gamecenter.bu_base.vip.state.BasePlatinum
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.com_utils.utils.AppContext

class MinePlatinum : BasePlatinum() {
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun levelDrawable(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.ic_mine_platinum)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun iconDrawable(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.shape_icon_platinum)
    }

    /**
     * Color resource ID, not a color value; callers must resolve it.
     */
    @SuppressLint("ResourceAsColor")
    override fun iconBackDrawable(): Int {
        return R.color.color_blue_3b9
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun controlBackColorEmpty(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.star_platinum_grey)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun controlBackColorFill(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.star_platinum)
    }

    @SuppressLint("ResourceAsColor")
    override fun background(): Int {
        return R.color.color_blue_0e4
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun cardBackground(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.vip_header_pltinum)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun iconGreyDrawable(): Drawable? {
        return AppContext.appContext.getDrawable(R.drawable.shape_grey_platinum)
    }

    /**
     * This first frame sits inside the folder returned by getAnimationPath, so renaming that
     * folder means changing both strings.
     */
    override fun getFirstJsonData(): String {
        return "platinum/images/seq_0_0.webp"
    }

    override fun getAnimationJsonData(): String {
        return "platinum/platinum_open.json"
    }

    override fun getAnimationPath(): String {
        return "platinum/images"
    }

    /**
     * Only this tier and drill override this to true, pairing it with the two animation paths
     * above.
     */
    override fun isAnimation(): Boolean {
        return true
    }
}
