/*
 * Handles bottom navigation selection, unselection and reselection for `XMainActivity`, reading
 * and writing its `navSelectIndex` and `isChangeMenu`. Selecting checks the index against the nav
 * list held in the view model, then updates the icon, text color and fragment. Unselecting
 * restores the unselected icon and color. Reselecting the community tab posts an event. The
 * community tab is the first entry of `CommunityCircleHelper.tabCircleIndex`, and its icon is
 * handled separately when an icon URL exists.
 */
package com.hihonor.gamecenter.module.newmain

import android.graphics.drawable.Drawable
import android.view.MenuItem

import androidx.appcompat.widget.AppCompatImageView

import com.airbnb.lottie.LottieDrawable
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.util.CommunityCircleHelper
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.module.mine.MineFragment
import com.hihonor.uikit.hwbottomnavigationview.widget.HwBottomNavigationView

import unnamed.CodeHelpers
import unnamed.MiscHelperUtils

/**
 * 底部导航选中、取消选中与重复选中的处理。
 */
internal class XMainActivityBottomNavListener(
    private val activity: XMainActivity,
) : HwBottomNavigationView.BottomNavListener {
    override fun onBottomNavItemSelected(
        item: MenuItem?,
        selectIndex: Int,
    ) {
        MiscHelperUtils.logInfoInteger("onBottomNavItemSelected is: ", selectIndex, activity.TAG)
        // With no nav list loaded yet, the selection is ignored entirely.
        val navList = activity.viewModel.mNavListLiveData.value ?: return
        val isDarkMode = ImmersionBarHelper.isDarkMode(AppContext.appContext)
        // While `isBasicServiceWork` is true, only the first and last tabs may be opened; with
        // five tabs, index 2 is refused here, but 0 and 4 pass.
        if (selectIndex != 0 &&
            selectIndex != navList.size - 1 &&
            BootController.isBasicServiceWork()
        ) {
            CodeHelpers.postAgreementSignEvent(false, 1, null, BootEventDispatcher)
            GCLog.i(activity.TAG, "return current isBasicServiceWork")
            // Puts the check back on the tab stored in `navSelectIndex`, so the bar keeps showing
            // the current tab.
            activity.binding.navBottom.setItemChecked(activity.navSelectIndex)
            return
        }

        if (selectIndex < navList.size && selectIndex >= 0) {
            // Compares with the old index before overwriting it, so `isChangeMenu` is false when
            // the same index comes through this path again.
            activity.isChangeMenu = activity.navSelectIndex != selectIndex
            activity.navSelectIndex = selectIndex
            val navIcon = activity.getNavIconDrawable(selectIndex, true)
            // `getOrNull` keeps an empty `tabCircleIndex` from throwing; the community branch is
            // then simply skipped.
            val communityIconIndex = CommunityCircleHelper.tabCircleIndex.getOrNull(0)
            if (communityIconIndex != null &&
                communityIconIndex == selectIndex &&
                CommunityCircleHelper.isExistIconUrl
            ) {
                val iconView = activity.getNavBottomIcoView(selectIndex)
                // The community icon with a URL is applied 50 ms later on its icon view; if that
                // view is null, no icon is set at all.
                iconView?.postDelayed(
                    {
                        applyNavIconDrawable(iconView, navIcon)
                    },
                    50,
                )
            } else {
                activity.setNavDrawable(selectIndex, navIcon)
            }
            val circleIndex = CommunityCircleHelper.tabCircleIndex.getOrNull(0)
            if (circleIndex != null && circleIndex == selectIndex) {
                activity.dismissCommunityAiSearchTipsView()
            }
            activity.setNavBottomTextColor(
                selectIndex,
                true,
                activity.isImmersivePage(),
                isDarkMode,
            )

            // A `MineFragment` additionally reports the tab index to the shared view model before
            // the switch.
            val mainFragment = activity.getFragment(selectIndex)
            if (mainFragment is MineFragment) {
                activity.mainShareViewModel.topNavTabChange(selectIndex)
            }

            activity.switchFragment(mainFragment, selectIndex)
        }
    }

    override fun onBottomNavItemUnselected(
        item: MenuItem?,
        selectIndex: Int,
    ) {
        val navList = activity.viewModel.mNavListLiveData.value ?: return
        if (selectIndex < navList.size && selectIndex >= 0) {
            val isDarkMode = ImmersionBarHelper.isDarkMode(AppContext.appContext)
            val communityIconIndex = CommunityCircleHelper.tabCircleIndex.getOrNull(0)
            val isExistCommunityUrl =
                (communityIconIndex != null && communityIconIndex == selectIndex && CommunityCircleHelper.isExistIconUrl)
            // The community tab with an icon URL keeps its current icon; every other tab gets the
            // unselected drawable.
            if (!isExistCommunityUrl) {
                val iconView = activity.getNavBottomIcoView(selectIndex)
                val navIcon = activity.getNavIconDrawable(selectIndex, false)
                iconView?.setImageDrawable(navIcon)
            }
            activity.setNavBottomTextColor(
                selectIndex,
                false,
                activity.isImmersivePage(),
                isDarkMode,
            )
        } else {
            // Unlike selection, an out-of-range index here is logged as an error.
            GCLog.e(activity.TAG, "onBottomNavItemUnselected index error")
        }
    }

    override fun onBottomNavItemReselected(
        item: MenuItem?,
        selectIndex: Int,
    ) {
        MiscHelperUtils.logInfoInteger("onBottomNavItemReselected is: ", selectIndex, activity.TAG)
        val communityIconIndex = CommunityCircleHelper.tabCircleIndex.getOrNull(0)
        // Reselecting any other tab only logs.
        if (communityIconIndex != null && communityIconIndex == selectIndex) {
            XEventBus.post("circle_top_click_community_tab", true)
        }
    }

    private fun applyNavIconDrawable(
        view: AppCompatImageView,
        drawable: Drawable?,
    ) {
        view.setImageDrawable(drawable)
        // Lottie drawables are started after being set; other drawables are just shown.
        if (drawable is LottieDrawable) {
            drawable.start()
        }
    }
}
