/*
 * Defines what a screen's title bar must offer: title text, text and icon menus, navigation
 * buttons, top bar visibility, color, transparency and alpha. The companion's tint helpers load a
 * drawable through the app context and tint it. When no color is given, they choose a color by
 * dark mode. setTint turns a color resource id into a color value and hands it to
 * setTintWithColorValue, which does the loading and tinting.
 */
package com.hihonor.gamecenter.bu_base.title

import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import androidx.annotation.StringRes
import androidx.core.graphics.drawable.DrawableCompat
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.compat.CommonUtils

interface ITitleShow {
    companion object {
        /**
         * 判断是否大于等于9.0系统
         */
        val isGreaterOS9 by lazy { CommonUtils.isGreaterThanOrEqualToOS9() }

        /**
         * A null or 0 resource id counts as no color, so the dark-mode default is used; for
         * example, setTint(icon, 0) in dark mode yields color_white_p_14.
         */
        fun setTint(@DrawableRes drawableResId: Int, @ColorRes tintColorResId: Int? = null) =
            setTintWithColorValue(drawableResId,
                if (tintColorResId != null && tintColorResId != 0)
                    AppContext.getColor(tintColorResId)
                else null)

        fun setTintWithColorValue(
            @DrawableRes drawableResId: Int,
            tintColor: Int? = null
        ): Drawable? {
            // A negative id returns null without any lookup; a null drawable from getDrawable also
            // falls through to the final null.
            if (drawableResId >= 0) {
                val drawable = AppContext.appContext.getDrawable(drawableResId)
                drawable?.let {
                    // Wrapping and then mutating gives this drawable its own state, so the setTint
                    // below does not recolor other drawables loaded from the same resource.
                    val wrapDrawable = DrawableCompat.wrap(it).mutate()
                    val realColor = if (tintColor != null) {
                        tintColor
                    } else {
                        // Without an explicit tint, dark mode selects color_white_p_14 and light
                        // mode selects color_black_p_11.
                        AppContext.getColor(
                            if (ImmersionBarHelper.isDarkMode(AppContext.appContext))
                            R.color.color_white_p_14
                            else R.color.color_black_p_11
                        )
                    }
                    wrapDrawable.setTint(realColor)
                    return wrapDrawable
                }
            }
            return null
        }
    }

    /**
     * 标题类型
     */
    interface TitleType {
        /**
         * Integer codes for the two title kinds, a custom title and a toolbar title; the two
         * values must stay distinct.
         */
        companion object {
            const val CUSTOM_TITLE = 1
            const val TOOLBAR_TITLE = 2
        }
    }

    fun setActivityTitle(title: String)

    fun setActivityTitle(@StringRes titleResId: Int)

    fun setTextMenuEnable(enable: Boolean)

    fun showTextMenu(@StringRes stringResId: Int)

    fun showIconMenu(@DrawableRes drawableResId: Int, @ColorRes tintColorResId: Int?): View?
    fun showIconMenu(enableShow: Boolean, @DrawableRes drawableResId: Int, @ColorRes tintColorResId: Int?): View?

    fun showCloseNavBtn(enableShow: Boolean, @DrawableRes drawableResId: Int, action: () -> Unit)

    /**
     * @param tintColor 传了就是指定颜色，不传的话根据深浅色模式给黑色或白色
     */
    fun showBackNavBtnWithColorValue(enableShow: Boolean, @DrawableRes drawableResId: Int, tintColor: Int?)

    /**
     * @param tintColorResId 传了就是指定颜色，不传的话根据深浅色模式给黑色或白色
     */
    fun showShareMenu(@DrawableRes drawableResId: Int, @ColorRes tintColorResId: Int?): View?

    /**
     * @param tintColorResId 传了就是指定颜色，不传的话根据深浅色模式给黑色或白色
     */
    fun showFollowMenu(@DrawableRes drawableResId: Int, @ColorRes tintColorResId: Int?): View?

    /**
     * @param tintColorResId 传了就是指定颜色，不传的话根据深浅色模式给黑色或白色
     */
    fun showSecondIconMenu(@DrawableRes drawableResId: Int, @ColorRes tintColorResId: Int?): View?

    fun setTopBarStatusBarHeight(stateBarHeight: Int)

    fun setBlurTopBarStatusBarHeight(statusHeight: Int, titleHeight: Int)

    val maskView: View?

    fun hideIconMenu()

    fun setIconMenuEnabled(isEnable: Boolean)

    /**
     * The FloatRange annotation declares alpha from 0.0 to 1.0, so lint flags literal values
     * outside that range.
     */
    fun setIconMenuAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float)

    fun setTopBarVisible(show: Boolean)

    fun setTopBarTransparent(isDark: Boolean)

    fun getMenu(): Menu?

    /**
     * @param color 颜色资源id
     */
    fun setTopBarWithColor(@ColorRes color: Int)

    /**
     * @param color 颜色资源id
     */

    fun setTitleTextColor(@ColorRes color: Int)

    fun setTitleMaskAlpha(alpha: Float)

    fun setTitleTextAlpha(alpha: Float)

    fun setRightViewVisibility(visibility: Int)

    fun getRightView(): View?

    fun getLeftBtn(): View?

    fun getToolBarLayout(): View?

    fun setToolBarImmersive(isEffect: Boolean = true) {}
}
