/*
 * Drives a title bar through the views of an AppActivityBaseBinding: title text and color, the
 * mask view, toolbar height, and the left, close, right, share, follow and second right icons.
 * Every view access goes through the nullable binding, so while topBarBinding is null the setters
 * do nothing and the getters return null. setRightViewVisibility keeps the right button area and
 * the title's end padding in step, and the icon-menu show and hide methods call it before touching
 * ivRight. The share, follow and second icons go through showIcon, which tints and shows the
 * image.
 */
package com.hihonor.gamecenter.bu_base.title

import android.graphics.Color
import android.view.Menu
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.databinding.AppActivityBaseBinding
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

/**
 * topBarBinding is a var, so it can be replaced or cleared after construction, and later calls
 * then act on the new binding or do nothing.
 */
class CustomTitleShow(var topBarBinding: AppActivityBaseBinding?) :
    ITitleShow {

    override fun setActivityTitle(titleResId: Int) {
        topBarBinding?.tvTitle?.setText(titleResId)
    }

    override fun setActivityTitle(title: String) {
        topBarBinding?.tvTitle?.text = title
    }

    /**
     * The title and the mask fade together with the same value; for example, 0.5f makes both half
     * transparent.
     */
    override fun setTitleMaskAlpha(alpha: Float) {
        topBarBinding?.tvTitle?.alpha = alpha
        topBarBinding?.vMask?.run {
            this.alpha = alpha
        }
    }

    override fun setTitleTextColor(color: Int) {
        topBarBinding?.tvTitle?.setTextColor(color)
    }

    override fun setTitleTextAlpha(alpha: Float) {
    }

    /**
     * Toolbar height is the status bar height plus the hwsubtab_height dimension, truncated to
     * Int; for example, an 80 px status bar with a 56 px dimension gives 136. The mask's top
     * padding pushes its content down by the status bar height.
     */
    override fun setTopBarStatusBarHeight(stateBarHeight: Int) {
        topBarBinding?.rlToolbar?.run {
            val param = layoutParams
            param?.height =
                (stateBarHeight +
                    AppContext.appContext.resources.getDimension(R.dimen.hwsubtab_height)).toInt()
            layoutParams = param
        }
        topBarBinding?.vMask?.setPadding(0, stateBarHeight, 0, 0)
    }

    /**
     * Unlike setTopBarStatusBarHeight, titleHeight is used as the full toolbar height, and the
     * mask padding is set only when rlToolbar exists.
     */
    override fun setBlurTopBarStatusBarHeight(stateBarHeight: Int, titleHeight: Int) {
        topBarBinding?.rlToolbar?.run {
            val param = this.layoutParams
            param.height = titleHeight
            this.layoutParams = param
            topBarBinding?.vMask?.setPadding(0, stateBarHeight, 0, 0)
        }
    }

    override fun setTopBarWithColor(color: Int) {
        topBarBinding?.vMask?.setBackgroundColor(color)
    }

    override fun setTopBarVisible(show: Boolean) {
        topBarBinding?.vMask?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setToolBarImmersive(isEffect: Boolean) {
    }

    /**
     * isDark is not read; only the toolbar background becomes transparent.
     */
    override fun setTopBarTransparent(isDark: Boolean) {
        topBarBinding?.rlToolbar?.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * 设置右侧按钮区域可见性，并调整标题右边距
     *
     * @param visibility 可见性
     */
    override fun setRightViewVisibility(visibility: Int) {
        val flRightBtns = topBarBinding?.flRightBtns ?: return

        flRightBtns.visibility = visibility
        // setPadding replaces all four paddings in both branches. A hidden right area gives the
        // title an end padding of magic_dimens_max_end; a visible one clears it.
        if (visibility == View.GONE) {
            val offset = AppContext.appContext.resources.getDimensionPixelOffset(
                R.dimen.magic_dimens_max_end,
            )
            topBarBinding?.tvTitle?.setPadding(0, 0, offset, 0)
        } else {
            topBarBinding?.tvTitle?.setPadding(0, 0, 0, 0)
        }
    }

    override fun setTextMenuEnable(enable: Boolean) {
        topBarBinding?.tvRightTxt?.isEnabled = enable

    }

    /**
     * Changing the alpha here, or the enabled state below, also forces ivRight visible, even after
     * hideIconMenu.
     */
    override fun setIconMenuAlpha(alpha: Float) {
        topBarBinding?.ivRight?.run {
            setAlpha(alpha)
            visibility = View.VISIBLE
        }
    }

    override fun setIconMenuEnabled(isEnable: Boolean) {
        topBarBinding?.ivRight?.run {

            setEnabled(isEnable)
            visibility = View.VISIBLE
        }
    }

    override fun getLeftBtn(): View? {
        return topBarBinding?.ivLeft
    }

    override val maskView: View?
        get() = topBarBinding?.vMask

    override fun getRightView(): View? {
        return topBarBinding?.ivRight
    }

    override fun getToolBarLayout(): View? = topBarBinding?.rlToolbar

    override fun getMenu(): Menu? {
        return null
    }
    override fun showTextMenu(@StringRes stringResId: Int) {
        setRightViewVisibility(View.VISIBLE)
        topBarBinding?.let {
            it.tvRightTxt?.run {
                // A resource id of 0 or less keeps the current text, but the view is still shown.
                if (stringResId > 0) {
                    setText(stringResId)
                }
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns ivRight, or null when the binding or the view is missing.
     */
    override fun showIconMenu(@DrawableRes drawableResId: Int, tintColor: Int?):View? {
        setRightViewVisibility(View.VISIBLE)
        return topBarBinding?.let {
            it.ivRight?.run {
                this.setImageDrawable(ITitleShow.setTint(drawableResId, tintColor))
                visibility = View.VISIBLE
                return@let this
            }
        }
    }

    /**
     * The right button area is shown even when enableShow is false; in that case only ivRight
     * itself is hidden.
     */
    override fun showIconMenu(enableShow: Boolean, @DrawableRes drawableResId: Int, tintColor: Int?): View? {
        setRightViewVisibility(View.VISIBLE)
        return topBarBinding?.let {
            it.ivRight?.run {
                this.setImageDrawable(ITitleShow.setTint(drawableResId, tintColor))
                visibility = if (enableShow) View.VISIBLE else View.GONE
                return@let this
            }
        }
    }

    override fun hideIconMenu() {
        setRightViewVisibility(View.GONE)
        topBarBinding?.ivRight?.setVisibility(View.GONE)
    }

    /**
     * Uses the color-value tint helper, unlike the other icon methods, and a drawableResId of 0 or
     * less leaves the current image.
     */
    override fun showBackNavBtnWithColorValue(enableShow: Boolean, drawableResId: Int, tintColor: Int?) {
        topBarBinding?.let {
            it.ivLeft?.run {
                if (drawableResId > 0) {
                    this.setImageDrawable(ITitleShow.setTintWithColorValue(drawableResId, tintColor))
                }
                visibility = if (enableShow) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * The listener is set on every call, replacing any earlier one, even when the button ends up
     * hidden.
     */
    override fun showCloseNavBtn(enableShow: Boolean, drawableResId: Int, listener: () -> Unit) {
        topBarBinding?.let {
            it.ivClose?.run {
                if (drawableResId > 0) {
                    this.setImageDrawable(ITitleShow.setTint(drawableResId))
                }
                setOnClickListener { listener() }
                visibility = if (enableShow) View.VISIBLE else View.GONE
            }
        }
    }

    override fun showShareMenu(@DrawableRes drawableResId: Int, tintColor: Int?): View? {
        // The share icon is shown only when AMSCountryCodeHelper treats BootController's country
        // code as China; otherwise it is hidden and null is returned.
        return if (AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())) {
            topBarBinding?.let {
                return showIcon(it.ivShare, drawableResId, tintColor)
            }
        } else {
            topBarBinding?.let {
                it.ivShare?.run {
                    visibility = View.GONE
                }
            }
            null
        }
    }

    override fun showFollowMenu(@DrawableRes drawableResId: Int, tintColor: Int?): View? {
        topBarBinding?.let {
            return showIcon(it.ivFollow, drawableResId, tintColor)
        }
        return null
    }

    override fun showSecondIconMenu(@DrawableRes drawableResId: Int, tintColor: Int?): View? {
        // The flRightSecond container is made visible first so that the icon inside it can show.
        topBarBinding?.flRightSecond?.run {
            visibility = View.VISIBLE
        }
        topBarBinding?.let {
            return showIcon(it.ivRightSecond, drawableResId, tintColor)
        }
        return null
    }

    /**
     * Tints the drawable with ITitleShow.setTint, makes the view visible and returns it; a null
     * view gives null.
     */
    private fun showIcon(imageView: HwImageView?, @DrawableRes resId: Int, color: Int?):View? =
        imageView?.run {
            setImageDrawable(ITitleShow.setTint(resId, color))
            visibility = View.VISIBLE
            this
        }
}
