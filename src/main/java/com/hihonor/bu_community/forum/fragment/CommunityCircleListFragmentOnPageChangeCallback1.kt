/*
 * Links the ViewPager to the fragment's top tab strip. During a swipe, page scrolls drive the tab
 * animation. Selecting a page updates the chosen tab, its centering, the status bar, the shared
 * view model and the FAB. Switch state lives on the fragment: isSwitching is set while the pager
 * is not idle, and isClickTab marks tab-tap switches, which skip the drag animation and the
 * delayed tab refresh.
 */
package com.hihonor.bu_community.forum.fragment

import android.view.View
import androidx.viewpager.widget.ViewPager

import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.uikit.hwviewpager.widget.HwViewPager

import unnamed.MiscHelperUtils

class CommunityCircleListFragmentOnPageChangeCallback1(
    private val fragment: CommunityCircleListFragment
) : HwViewPager.OnPageChangeListener {
    var currentState = 0
    /**
     * Counts scroll samples since idle or since an offset wrap; the first sample only records a
     * baseline.
     */
    var recordCount = 0
    var lastPositionOffset = 0f
    var lastPosition = 0

    override fun onPageScrollStateChanged(state: Int) {
        fragment.isSwitching = state != ViewPager.SCROLL_STATE_IDLE
        currentState = state
        // A drag overrides a tab-tap switch, so the gesture drives the animation and the final
        // selection.
        if (state == ViewPager.SCROLL_STATE_DRAGGING && fragment.isClickTab) {
            fragment.isClickTab = false
        }
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            recordCount = 0
            // At rest, a swipe finishes through tabSelected, while a tab tap only calls
            // disableChildAutoLoad.
            if (!fragment.isClickTab) {
                fragment.tabSelected(fragment.binding.viewPager.currentItem, false)
            } else {
                fragment.disableChildAutoLoad(fragment.binding.viewPager.currentItem, false)
            }
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        if (fragment.isClickTab) {
            return
        }
        if (lastPositionOffset == positionOffset) {
            return
        }
        if (!fragment.isSwitching) {
            return
        }
        // An offset jump across the 0.2/0.8 bands means the position rolled to a neighbouring
        // page, so counting restarts.
        if ((lastPositionOffset < 0.2f && positionOffset > 0.8f)
            || (lastPositionOffset > 0.8f && positionOffset < 0.2f)
        ) {
            recordCount = 0
        }
        recordCount++
        if (positionOffset == 0f || recordCount <= 1) {
            lastPositionOffset = positionOffset
            lastPosition = position
            return
        }
        if (position >= 0 && positionOffset >= 0f) {
            // Example: lastPosition 2 and position 2 give fromPosition 3; lastPosition 2 and
            // position 1 give 1.
            val fromPosition = if (position >= lastPosition) position + 1 else position
            fragment.mCircleTopTabAdapter?.tabAnimator(positionOffset, fromPosition, lastPosition)
        }
        lastPosition = position
        lastPositionOffset = positionOffset
    }

    override fun onPageSelected(position: Int) {
        MiscHelperUtils.logDebugInt("onPageSelected position=", position, "CommunityCircleListFrag")
        fragment.selectedIndex = position
        fragment.mCircleTopTabAdapter?.setSelectTabIndex(position)
        RecyclerViewHelper.recyclerViewItemCenter(fragment.binding.topTabRecyclerView, position)
        if (!fragment.isClickTab) {
            val runnable = Runnable { refreshTopTabs(fragment) }
            fragment.binding.topTabRecyclerView.postDelayed(runnable, 300)
        }

        fragment.switchStatusBar(position)
        fragment.mainShareViewModel?.topNavTabChange(position)
        // The button hides only when the tab item has isForumHomePage true; a missing item shows
        // it.
        fragment.binding.fabBtn.visibility =
            if (fragment.mCircleTopTabAdapter?.getItemOrNull(position)?.isForumHomePage == true) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    companion object {
        /**
         * Notifies every tab with a layout payload; a null adapter or null data notifies nothing.
         */
        fun refreshTopTabs(fragment: CommunityCircleListFragment) {
            fragment.mCircleTopTabAdapter?.apply {
                // 重新布局tabs
                notifyItemRangeChanged(
                    0,
                    fragment.mCircleTopTabAdapter?.data?.size ?: 0,
                    "refresh_item_view_layout_status"
                )
            }
        }

    }
}
