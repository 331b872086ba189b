/*
 * Adapts an HwToolbar and its view binding to the ITitleShow contract, so callers can set the
 * title, show, hide or tint menu items and size the top bar without touching the views themselves.
 * Each menu method looks an item up by id in the toolbar menu, sets its icon and visibility, then
 * returns the view found under the same id in the toolbar hierarchy. setMenuTint recolours an icon
 * through its parent HwToolbarMenuView. Layout methods work on the binding's container and mask.
 * Either property may be null, and then a call does nothing or returns null.
 */
package com.hihonor.gamecenter.bu_base.title

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Menu
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.StringRes
import com.hihonor.android.widget.HwToolbar
import com.hihonor.android.widget.HwToolbarMenuView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.databinding.ToolbarLayoutBinding
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext

/**
 * Both properties are public vars and every method reads them again at call time, so swapping or
 * clearing them takes effect on the next call.
 */
class ToolBarTitle(
    var toolbar: HwToolbar?,
    var hwTopBarBinding: ToolbarLayoutBinding?
) : ITitleShow {

    companion object {
        private const val TAG = "ToolBarTitle"
    }

    override fun setActivityTitle(title: String) {
        toolbar?.title = title
    }

    override fun setActivityTitle(titleResId: Int) {
        toolbar?.setTitle(titleResId)
    }

    override fun showSecondIconMenu(drawableResId: Int, tintColor: Int?): View? {
        // Returns null before changing anything when the toolbar, its menu or the item is absent.
        val menuItem = toolbar?.menu?.findItem(R.id.iv_right_second) ?: return null
        menuItem.setIcon(drawableResId)
        setMenuTint(R.id.iv_right_second, tintColor)
        menuItem.isVisible = true
        // Here the surrounding fl_right_second container must also be made visible; the other icon
        // menus only set the item itself.
        toolbar?.findViewById<View>(R.id.fl_right_second)?.visibility = View.VISIBLE
        return toolbar?.findViewById(R.id.iv_right_second)
    }

    /**
     * Sets tint for a menu view by its view ID.
     * @param viewId The resource ID of the view to tint
     * @param tintColor optional color to apply as tint
     */
    private fun setMenuTint(viewId: Int, tintColor: Int?) {
        // A null tint leaves current colours untouched. A non-null value goes through
        // AppContext.getColor as a colour resource id, and the same single-colour list is passed
        // as both arguments of onSetSmartColor.
        tintColor?.let { color ->
            val menuView = toolbar?.findViewById<View>(viewId)
            (menuView?.parent as? HwToolbarMenuView)?.onSetSmartColor(
                ColorStateList.valueOf(
                    AppContext.getColor(color)
                ),
                ColorStateList.valueOf(AppContext.getColor(color))
            )
        }
    }

    /**
     * Always null; no separate left button is exposed by this toolbar.
     */
    override fun getLeftBtn(): View? {
        return null
    }

    override val maskView: View?
        get() = hwTopBarBinding?.toolbarViewMask

    override fun getMenu(): Menu? {
        return toolbar?.menu
    }

    override fun getRightView(): View? {
        return toolbar?.findViewById(R.id.ivRight)
    }

    override fun getToolBarLayout(): View? {
        return hwTopBarBinding?.toolbarContainer
    }

    override fun hideIconMenu() {
        toolbar?.menu?.findItem(R.id.ivRight)?.isVisible = false
    }

    /**
     * Unlike setTopBarStatusBarHeight, titleHeight is used as the whole container height with
     * nothing added. The mask is padded at the top by stateBarHeight.
     */
    override fun setBlurTopBarStatusBarHeight(stateBarHeight: Int, titleHeight: Int) {
        hwTopBarBinding?.toolbarContainer?.let { toolbarContainer ->
            val layoutParams = (toolbarContainer.layoutParams)
            layoutParams.height = titleHeight
            toolbarContainer.layoutParams = layoutParams
            hwTopBarBinding?.toolbarViewMask?.setPadding(0, stateBarHeight, 0, 0)
        }
    }

    override fun setIconMenuAlpha(alpha: Float) {
        toolbar?.findViewById<View>(R.id.ivRight)?.alpha = alpha
    }

    /**
     * Changing the enabled state also forces the item visible.
     */
    override fun setIconMenuEnabled(isEnable: Boolean) {
        toolbar?.menu?.findItem(R.id.ivRight)?.apply {
            isEnabled = isEnable
            isVisible = true
        }
    }

    override fun setRightViewVisibility(visibility: Int) {
        val mMenu = toolbar?.menu
        // Applies to every item in the menu, not just the right icon. Any value other than
        // View.VISIBLE hides them, INVISIBLE included. A null menu gives a count of 0, so nothing
        // runs.
        for (i in 0 until (mMenu?.size() ?: 0)) {
            val itemView = mMenu?.getItem(i)
            itemView?.isVisible = when (visibility) {
                View.VISIBLE -> true
                else -> false
            }
        }
    }

    override fun setTextMenuEnable(enable: Boolean) {
        toolbar?.menu?.findItem(R.id.tvRightTxt)?.apply {
            isEnabled = enable
        }
    }

    override fun setTitleMaskAlpha(alpha: Float) {
        hwTopBarBinding?.toolbarViewMask?.alpha = alpha
    }

    override fun setTitleTextAlpha(alpha: Float) {
        val toolBar = toolbar ?: return

        for (i in 0 until toolBar.childCount) {
            val view = toolBar.getChildAt(i)

            // The title view is found by matching text against the toolbar title. With title
            // "Games" and a TextView child reading "Games", only that first match gets the alpha
            // and the loop stops. With no match, nothing changes.
            if (view is TextView && view.text == toolBar.title) {
                view.alpha = alpha
                break
            }
        }
    }

    override fun setTitleTextColor(color: Int) {
        toolbar?.setTitleTextColor(color)
    }

    override fun setToolBarImmersive(isEffect: Boolean) {
        if (ITitleShow.isGreaterOS9) {
            // Runs only where ITitleShow.isGreaterOS9 is true. runCatching traps any Throwable,
            // NoSuchMethodError included, and the same message is logged whatever was thrown.
            runCatching {
                toolbar?.setImmersiveEffectEnable(isEffect)
            }.onFailure {
                GCLog.e(TAG, "setToolBarImmersive setImmersiveEffectEnable NoSuchMethodError")
            }
        }
    }

    override fun setTopBarStatusBarHeight(stateBarHeight: Int) {
        hwTopBarBinding?.toolbarContainer?.let { toolbarContainer ->
            val layoutParams = toolbarContainer.layoutParams
            // The height is the hwsubtab_height dimension plus the status bar height, truncated.
            // For example, 56.5 px plus 80 gives 136.5, stored as 136.
            layoutParams?.height = (AppContext.appContext.resources.getDimension(
                R.dimen.hwsubtab_height
            ) + stateBarHeight).toInt()
            toolbarContainer.layoutParams = layoutParams
            hwTopBarBinding?.toolbarViewMask?.setPadding(0, stateBarHeight, 0, 0)
        }
    }

    override fun setTopBarTransparent(isDark: Boolean) {
        // isDark is not read; the container always turns transparent.
        hwTopBarBinding?.toolbarContainer?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun setTopBarVisible(show: Boolean) {
        hwTopBarBinding?.toolbarViewMask?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setTopBarWithColor(color: Int) {
        hwTopBarBinding?.toolbarViewMask?.setBackgroundColor(color)
    }

    override fun showBackNavBtnWithColorValue(
        enableShow: Boolean,
        drawableResId: Int,
        tintColor: Int?
    ) {
        // All three conditions must hold. A zero or negative resource id leaves the current icon
        // in place.
        if (toolbar != null && drawableResId > 0 && enableShow) {
            toolbar?.setNavigationIcon(drawableResId)
            // apply runs on a nullable drawable, so this may be null, which is why setTint is
            // called safely.
            toolbar?.navigationIcon.apply {
                tintColor?.let { color ->
                    this?.setTint(color)
                    // Child 0 is taken as the navigation button. The tinted drawable is set on it
                    // only when that child is an ImageButton.
                    val imageButton = toolbar?.getChildAt(0)
                    if (imageButton is ImageButton) {
                        imageButton.setImageDrawable(this)
                    }
                }
            }
        }
    }

    override fun showCloseNavBtn(
        enableShow: Boolean,
        drawableResId: Int,
        listener: () -> Unit
    ) {
        if (toolbar != null && drawableResId > 0 && enableShow) {
            toolbar?.setNavigationIcon(drawableResId)
        }
    }

    override fun showFollowMenu(drawableResId: Int, tintColor: Int?): View? {
        val menuItem = toolbar?.menu?.findItem(R.id.ivFollow) ?: return null
        menuItem.setIcon(drawableResId)
        setMenuTint(R.id.ivFollow, tintColor)
        menuItem.isVisible = true
        return toolbar?.findViewById(R.id.ivFollow)
    }

    override fun showIconMenu(drawableResId: Int, tintColor: Int?): View? {
        val menuItem = toolbar?.menu?.findItem(R.id.ivRight) ?: return null
        menuItem.setIcon(drawableResId)
        setMenuTint(R.id.ivRight, tintColor)
        menuItem.isVisible = true
        return toolbar?.findViewById(R.id.ivRight)
    }

    override fun showIconMenu(enableShow: Boolean, drawableResId: Int, tintColor: Int?): View? {
        val menuItem = toolbar?.menu?.findItem(R.id.ivRight) ?: return null
        menuItem.setIcon(drawableResId)
        setMenuTint(R.id.ivRight, tintColor)
        // Visibility follows enableShow here, while the other overload always shows the item.
        menuItem.isVisible = enableShow
        return toolbar?.findViewById(R.id.ivRight)
    }

    override fun showShareMenu(drawableResId: Int, tintColor: Int?): View? {
        val menuItem = toolbar?.menu?.findItem(R.id.ivShare) ?: return null
        // The share item is shown only when the boot country code counts as China. Otherwise it is
        // hidden and null is returned before any icon or tint is applied.
        if (!AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())) {
            menuItem.isVisible = false
            return null
        }
        menuItem.setIcon(drawableResId)
        setMenuTint(R.id.ivShare, tintColor)
        menuItem.isVisible = true
        return toolbar?.findViewById(R.id.ivShare)
    }

    override fun showTextMenu(@StringRes stringResId: Int) {
        toolbar?.menu?.findItem(R.id.tvRightTxt)?.apply {
            // A non-positive id keeps the existing title, yet the item is still made visible.
            if (stringResId > 0) {
                setTitle(stringResId)
            }
            isVisible = true
        }
    }
}
