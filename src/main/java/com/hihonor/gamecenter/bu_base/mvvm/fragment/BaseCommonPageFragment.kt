/*
 * Builds a tabbed pager screen from parts a subclass supplies: a list of child fragments, a list
 * of titles, the tab widget and the pager. initData fetches the widget and the pager and turns off
 * tab vibration. It then registers a page-change listener that forwards each event to the open
 * hook methods. Last, it builds the adapter that pairs each fragment with a tab. onDestroyView
 * undoes this before the base class tears down the view.
 */
package com.hihonor.gamecenter.bu_base.mvvm.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.hihonor.gamecenter.bu_base.adapter.HwSubTabFragmentHwPagerAdapter
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.uikit.hwsubtab.widget.HwSubTab
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget
import com.hihonor.uikit.hwviewpager.widget.HwViewPager

/**
 * 带顶部导航的viewpager基类fragment
 */
abstract class BaseCommonPageFragment<VM : BaseDataViewModel<*>, VB : ViewDataBinding> :
    BaseUIFragment<VM, VB>() {
    /**
     * Cached in initData and cleared or emptied in onDestroyView.
     */
    private var mIndicator: HwSubTabWidget? = null
    private var mViewPager: HwViewPager? = null
    private var mAdapter: HwSubTabFragmentHwPagerAdapter? = null


    /**
     * No-op, so this class loads nothing lazily; all setup happens in initData.
     */
    override fun lazyLoad() {

    }

    /**
     * getFragmentList and getTitleList are read by index together, so the title list needs at
     * least as many entries as the fragment list, or titleList[i] throws.
     */
    abstract fun getFragmentList(): MutableList<Fragment>
    abstract fun getTitleList(): MutableList<String>
    abstract fun getIndicator(): HwSubTabWidget
    abstract fun getViewPage(): HwViewPager
    /**
     * The indicator must be fetched before initIndicator, which reads mIndicator to build the
     * adapter and the tabs.
     */
    override fun initData() {
        mIndicator = getIndicator()
        mIndicator?.setVibrationEnabled(false)
        mViewPager = getViewPage()
        initViewPage()
        initIndicator()

    }

    private fun initIndicator() {
        val fragmentList = getFragmentList()
        val titleList = getTitleList()
        //虽然设置了不可见，但是不将此控件设置gone，会依然保持着控件占位，高度还是存在的
        if (titleList.size <= 1) {
            mIndicator?.visibility = View.GONE
        }
        // If the pager is null, mAdapter stays null and every addSubTab call below is skipped.
        mViewPager?.let {
            mAdapter = HwSubTabFragmentHwPagerAdapter(
                childFragmentManager,
                it,
                mIndicator
            )
        }
        val length = fragmentList.size
        for (i in 0 until length) {
            //indicator
            val subTab: HwSubTab? = mIndicator?.newSubTab(titleList[i])
            // The last argument is true only for index 0, so only the first fragment's tab gets
            // that flag.
            mAdapter?.addSubTab(subTab, fragmentList[i], null, i == 0)
        }
    }

    private fun initViewPage() {
        mViewPager?.addOnPageChangeListener(onPageChangeCallback)
    }

    /**
     * A missing indicator counts as 0 tabs, so every call returns early. With 3 tabs, position 3
     * returns, while position 2 gets a badge count of 1 (dot shown) or 0 (dot cleared).
     */
    open fun showDot(position: Int, isShowDot: Boolean) {
        if (position >= (mIndicator?.subTabCount ?: 0)) return
        mIndicator?.getTargetEventBadgeDrawable(position)?.setBadgeCount(if (isShowDot) 1 else 0)
    }

    /**
     * Forwards every pager event to the open hooks below, so subclasses override those hooks
     * instead of registering their own listener.
     */
    private val onPageChangeCallback = object : HwViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            this@BaseCommonPageFragment.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            this@BaseCommonPageFragment.onPageScrolled(
                position, positionOffset,
                positionOffsetPixels
            )
        }

        override fun onPageSelected(position: Int) {
            this@BaseCommonPageFragment.onPageSelected(position)
        }
    }

    open fun onPageScrolled(
        position: Int, positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    open fun onPageSelected(position: Int) {

    }

    open fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * Drops the adapter, detaches the listeners and the pager adapter, and empties the tab widget,
     * all before super tears down the view.
     */
    override fun onDestroyView() {
        mAdapter = null
        mViewPager?.apply {
            clearOnPageChangeListeners()
            adapter = null
        }
        mIndicator?.removeAllSubTabs()
        super.onDestroyView()
    }
}
