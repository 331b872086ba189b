/*
 * Builds a page of sub-tabs above a pager from a subclass's indicator, pager, titles and
 * fragments. initData stores the indicator and pager, registers a listener that forwards pager
 * events to overridable hooks, and then adds one sub-tab per fragment through a shared adapter.
 * The tab strip is hidden when there is at most one title. onDestroy removes the pager listeners.
 */
package com.hihonor.bu_community.forum.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.hihonor.bu_community.base.BaseCommunityFragment
import com.hihonor.gamecenter.bu_base.adapter.HwSubTabFragmentHwPagerAdapter
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget
import com.hihonor.uikit.hwviewpager.widget.HwViewPager

abstract class CommunityBaseComPageFragment<VM : BaseDataViewModel<*>, VB : ViewDataBinding> :
    BaseCommunityFragment<VM, VB>() {

    abstract fun getIndicator(): HwSubTabWidget

    abstract fun getViewPage(): HwViewPager

    abstract fun getTitleList(): List<String>

    abstract fun getFragmentList(): List<Fragment>

    /**
     * Assigned only in initData, so initIndicator and showDot must run after it.
     */
    private lateinit var mIndicator: HwSubTabWidget
    private lateinit var mViewPager: HwViewPager

    override fun lazyLoad() = Unit

    private val onPageChangeCallback = object : HwViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            this@CommunityBaseComPageFragment.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            this@CommunityBaseComPageFragment.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            this@CommunityBaseComPageFragment.onPageScrollStateChanged(state)
        }
    }

    /**
     * Adds the bar height from a BaseUIActivity host (0 for any other host) to 56 dp for the
     * toolbar; for example, 80 px of bars at density 3 gives 80 + 168 = 248 px.
     */
    private fun getTopContainerHeight(): Int {
        return ((activity as? BaseUIActivity<*, *>)?.getPageTopBarStatusBarHeight() ?: 0) + SizeHelper
            .dp2px(56.0f) // 56为工具栏高度
    }

    override fun isAutoBindBlur() = false

    /**
     * Both fields must be set before initViewPage and initIndicator, because those methods read
     * the lateinit fields.
     */
    override fun initData() {


        mIndicator = getIndicator().apply {
            setVibrationEnabled(false)
        }
        mViewPager = getViewPage()
        initViewPage()
        initIndicator()
    }

    private fun initViewPage() {
        mViewPager.addOnPageChangeListener(onPageChangeCallback)

    }

    open fun onPageSelected(position: Int) {}
    open fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    open fun onPageScrollStateChanged(state: Int) {}


    fun initIndicator() {
        val listFragment = getFragmentList()
        val listTitle = getTitleList()
        if (listTitle.size <= 1) {
            mIndicator.visibility = View.GONE
        } else {
            mIndicator.visibility = View.VISIBLE
        }
        val pagerAdapter = HwSubTabFragmentHwPagerAdapter(childFragmentManager, mViewPager, mIndicator)
        mIndicator.setPaddingRelative(0, getTopContainerHeight(), 0, 0)
        // Iterates over the fragment indices, so there must be at least as many titles as
        // fragments; the fourth argument is true only for the first tab.
        listFragment.indices.forEach { index ->
            val subTab = mIndicator.newSubTab(listTitle[index])
            pagerAdapter.addSubTab(subTab, listFragment[index], null, index == 0)
        }
    }

    open fun showDot(position: Int, isShowDot: Boolean) {
        // Positions at or past subTabCount are ignored; a badge count of 1 shows the dot and 0
        // clears it.
        if (position >= mIndicator.subTabCount) return
        mIndicator.getTargetEventBadgeDrawable(position).setBadgeCount(if (isShowDot) 1 else 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check is needed because initData may never have run, and reading an unset lateinit
        // field would throw.
        if (::mViewPager.isInitialized) {
            mViewPager.clearOnPageChangeListeners()
        }
    }

}
