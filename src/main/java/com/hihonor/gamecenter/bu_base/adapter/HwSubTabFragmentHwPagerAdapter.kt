/*
 * Keeps a sub-tab widget and a view pager in step. Each added tab is tagged with a SubTabInfo
 * holding its fragment and arguments, and mSubTabs keeps these in page order. A tab tap moves the
 * pager to the matching index, and pager swipes and selections are fed back to the widget. An
 * optional HWPagerProvide can supply fragments in place of the stored ones.
 */
package com.hihonor.gamecenter.bu_base.adapter

import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.listener.IHwSubTabListener
import com.hihonor.uikit.hwsubtab.widget.HwSubTab
import com.hihonor.uikit.hwsubtab.widget.HwSubTabListener
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget
import com.hihonor.uikit.hwviewpager.widget.HwFragmentPagerAdapter
import com.hihonor.uikit.hwviewpager.widget.HwViewPager

import kotlin.math.abs

/**
 * 包含二级子tab的fragment和pager绑定Adapter
 *
 */
class HwSubTabFragmentHwPagerAdapter constructor(
    fragmentManager: FragmentManager,
    viewPager: HwViewPager,
    private var mSubTabWidget: HwSubTabWidget?,
    delayLoad: Boolean = false,
    isAutoRtlLayoutEnabled: Boolean = false
) : HwFragmentPagerAdapter(fragmentManager), HwSubTabListener,
    HwViewPager.OnPageChangeListener {

    private var mViewPager: HwViewPager = viewPager
    /**
     * Its order defines page positions. getCount and getItem index into it, and setCurrentItem
     * searches it for a tab's tag.
     */
    private val mSubTabs: MutableList<SubTabInfo> = ArrayList(INIT_TAB_COUNT)
    /**
     * The page the pager should settle on after a tab tap. onPageScrolled compares against it to
     * resume offset forwarding.
     */
    private var mTargetPosition = 0
    /**
     * Set to false after a tab tap. While false, swipe offsets are not forwarded to the widget,
     * until the pager rests on mTargetPosition.
     */
    private var mIsPageScroll = true
    private var mHWPagerProvide: HWPagerProvide? = null
    var hwSubTabListener: IHwSubTabListener? = null

    /**
     * using FragmentActivity params to construct.
     *
     * @param activity FragmentActivity
     * @param viewPager HwViewPager
     * @param subTabWidget The hwSubTabWidget
     */
    constructor(
        activity: FragmentActivity,
        viewPager: HwViewPager,
        subTabWidget: HwSubTabWidget?,
        delayLoad: Boolean = false,
        isAutoRtlLayoutEnabled: Boolean = false
    ) : this(activity.supportFragmentManager, viewPager, subTabWidget, delayLoad, isAutoRtlLayoutEnabled)

    init {
        mViewPager.setAutoRtlLayoutEnabled(isAutoRtlLayoutEnabled)
        // With delayLoad set, the pager is left without an adapter, and the caller must attach
        // this adapter later. The page listener is registered either way.
        if (!delayLoad) {
            mViewPager.adapter = this
        }
        mViewPager.addOnPageChangeListener(this)
    }

    fun addSubTab(subTab: HwSubTab?, fragment: Fragment?, args: Bundle?, holdstate: Boolean) {
        val subTabInfo: SubTabInfo = newSubTabInfo(fragment, args)
        // The tag links the widget's tab back to its SubTabInfo, which setCurrentItem uses to find
        // the page index.
        initSubTab(subTab, subTabInfo)
        mSubTabs.add(subTabInfo)
        mSubTabWidget?.addSubTab(subTab, holdstate)
        notifyDataSetChanged()
    }

    override fun onSubTabSelected(
        subTab: HwSubTab,
        fragmentTransaction: FragmentTransaction?
    ) {
        // A tap pauses offset forwarding only when the appearance value is 1.
        if (mSubTabWidget != null && mSubTabWidget!!.getSubTabAppearance() == 1) {
            mIsPageScroll = false
            mTargetPosition = subTab.position
        }
        val result = hwSubTabListener?.onSubTabSelected(subTab)
        // A listener that returns true handles the tap itself. A null result (no listener) or
        // false lets the pager switch pages.
        if (result != true) {
            setCurrentItem(subTab)
        }
    }

    override fun onSubTabUnselected(
        subTab: HwSubTab,
        fragmentTransaction: FragmentTransaction?
    ) {
    }

    override fun onSubTabReselected(
        subTab: HwSubTab,
        fragmentTransaction: FragmentTransaction?
    ) {
    }

    private fun setCurrentItem(subTab: HwSubTab) {
        val obj = subTab.tag
        val subTabInfo = if (obj is SubTabInfo) obj else null
        subTabInfo ?: return
        val count = mSubTabs.size
        for (i in 0 until count) {
            // Matches by reference, since SubTabInfo does not override equals.
            if (mSubTabs[i] != subTabInfo) {
                continue
            }
            notifyDataSetChanged()
            // Jumps of more than one page skip animation. From page 0 to 3 the distance is 3, so
            // setCurrentItem(3, false) is used; from 0 to 1 the plain setter is used.
            if (abs(mViewPager.currentItem - i) > 1) {
                mViewPager.setCurrentItem(i, false)
            } else {
                mViewPager.currentItem = i
            }
            break
        }
    }

    private class SubTabInfo(var mFragment: Fragment?, val bundle: Bundle?) {

        fun setFragmentItem(fragment: Fragment) {
            mFragment = fragment
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // Forwards swipe progress to the widget unless a tab tap has paused forwarding.
        if (mIsPageScroll && position >= 0 && positionOffset >= 0) {
            mSubTabWidget?.setIsViewPagerScroll(true)
            mSubTabWidget?.setSubTabScrollingOffsets(position, positionOffset)
        }

        // Once the pager rests exactly on the tapped page, forwarding resumes.
        if (positionOffset == 0f && mTargetPosition == mViewPager.currentItem) {
            mIsPageScroll = true
            mSubTabWidget?.setIsViewPagerScroll(false)
        }
    }

    override fun onPageSelected(position: Int) {
        mSubTabWidget?.setSubTabSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == 0) {
            mSubTabWidget?.setIsViewPagerScroll(false)
        }
    }

    fun addSubTab(
        subTab: HwSubTab?, position: Int, fragment: Fragment?, args: Bundle?,
        holdstate: Boolean
    ) {
        // Unlike the appending overload, this one refuses a null tab or fragment and only logs the
        // error.
        if (subTab == null || fragment == null) {
            GCLog.e(
                TAG,
                "Parameter subTab and fragment of method add SubTab should not be null."
            )
            return
        }
        val subTabInfo: SubTabInfo = newSubTabInfo(fragment, args)
        initSubTab(subTab, subTabInfo)
        mSubTabs.add(position, subTabInfo)
        mSubTabWidget?.addSubTab(subTab, position, holdstate)
        notifyDataSetChanged()
        // Inserting shifts later tabs. If tab 2 is selected and a tab is inserted at 0, the
        // selected tab becomes page 3, so the pager is pointed back at the selected tab.
        if (!holdstate) {
            if (mSubTabWidget?.getSelectedSubTab() != null) {
                val currentTab = mSubTabWidget!!.getSelectedSubTab()
                setCurrentItem(currentTab)
            }
        }
    }

    private fun newSubTabInfo(fragment: Fragment?, args: Bundle?): SubTabInfo {
        // Arguments are attached only to a fragment that is neither added nor detached. Otherwise
        // the bundle is only kept in SubTabInfo.
        if (fragment != null && !fragment.isAdded && !fragment.isDetached && args != null) {
            fragment.arguments = args
        }
        return SubTabInfo(fragment, args)
    }

    private fun initSubTab(subTab: HwSubTab?, subTabInfo: SubTabInfo) {
        subTab?.tag = subTabInfo
        // An existing callback on the tab is kept. This adapter becomes the listener only for tabs
        // without one.
        if (subTab?.callback == null) {
            subTab?.setSubTabListener(this)
        }
    }

    fun removeAllSubTabs() {
        mSubTabs.clear()
        mSubTabWidget?.removeAllSubTabs()
        notifyDataSetChanged()
    }

    fun removeLastEmptySubTab() {
        // A missing widget yields -1 and returns early, the same as an empty widget. The last
        // widget tab is removed without touching mSubTabs or notifying the pager.
        val count = mSubTabWidget?.getSubTabCount() ?: -1
        if (count <= 0) {
            return
        }
        mSubTabWidget?.removeSubTabAt(count - 1)
    }

    fun addEmptySubTab(subTab: HwSubTab, holdstate: Boolean) {
        // Adds the tab to the widget only. mSubTabs is unchanged, so the tab has no page and
        // getCount does not grow.
        mSubTabWidget?.addSubTab(subTab, holdstate)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return mSubTabs.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Intentionally empty: pages are not destroyed here.
    }

    override fun getItem(pos: Int): Fragment? {
        val fragment: Fragment?
        if (mHWPagerProvide == null) {
            val count = mSubTabs.size
            // Without a provider, positions outside mSubTabs give null. With a provider, it
            // decides every position.
            fragment = if (pos in 0 until count) {
                mSubTabs[pos].mFragment
            } else {
                null
            }
        } else {
            fragment = mHWPagerProvide?.provideItem(pos)
        }
        // A null from either source becomes a new empty Fragment, so the pager never receives
        // null.
        return fragment ?: Fragment()
    }

    /**
     * 提供指定位置的fragment
     */
    fun interface HWPagerProvide {
        fun provideItem(pos: Int): Fragment?
    }

    fun addHWPagerProvide(hwPagerProvide: HWPagerProvide) {
        mHWPagerProvide = hwPagerProvide
    }

    fun setItem(fragment: Fragment, pos: Int) {
        val count = mSubTabs.size
        // Out-of-range positions are ignored without an error or a refresh.
        if (pos in 0 until count) {
            mSubTabs[pos].setFragmentItem(fragment)
            notifyDataSetChanged()
        }
    }

    companion object {
        private const val TAG = "HwSubTabFragmentHwPagerAdapter"
        private const val INIT_TAB_COUNT = 2
    }
}
