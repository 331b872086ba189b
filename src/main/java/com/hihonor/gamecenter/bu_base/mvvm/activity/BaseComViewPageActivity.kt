/*
 * Hosts a tabbed pager screen on the shared com_page_layout, and subclasses supply the fragments,
 * titles, pager and tab widget. initData fixes the order of setup: it reads the tab widget (with
 * vibration turned off), the pager and the starting index, attaches the page listener, and then
 * builds one tab for each fragment that has a title. Each tab is kept by index as a weak
 * reference, so titles can be changed later without holding the views. Page events pass through a
 * listener that first moves accessibility focus to the selected tab and then calls the open hooks.
 * The listeners are cleared on destroy.
 */
package com.hihonor.gamecenter.bu_base.mvvm.activity

import android.content.res.Configuration
import android.util.SparseArray
import android.view.View
import android.view.accessibility.AccessibilityEvent

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.HwSubTabFragmentHwPagerAdapter
import com.hihonor.gamecenter.bu_base.databinding.ComPageLayoutBinding
import com.hihonor.gamecenter.bu_base.loadretry.LoadingAndRetryManager
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.uikit.hwsubtab.widget.HwSubTab
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget
import com.hihonor.uikit.hwviewpager.widget.HwViewPager

import java.lang.ref.WeakReference

abstract class BaseComViewPageActivity<VM : BaseDataViewModel<*>, VB : ViewDataBinding> : BaseUIActivity<VM, ComPageLayoutBinding>() {
    private lateinit var mViewPager: HwViewPager
    private lateinit var mFragmentList:List<Fragment>
    private lateinit var mIndicator : HwSubTabWidget
    private var selectedIndex = 0
    /**
     * Maps index to tab and is filled by initIndicator. The reference is weak, so a tab can be
     * collected, and updateTabTitle then skips that index.
     */
    private val arrHwSubTab = SparseArray<WeakReference<HwSubTab>>()

    private val onPageChangeCallback = object : HwViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            this@BaseComViewPageActivity.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            this@BaseComViewPageActivity.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            // Sends a focus accessibility event from the newly selected tab view before the
            // subclass hook runs.
            mIndicator.getSubTabViewAt(position).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            this@BaseComViewPageActivity.onPageSelected(position)
        }
    }
    /**
     * Shows either the toolbar or the plain title bar and hides the other, takes that bar's mask
     * view for the blur, and binds the content to the blur containers only when needBindRollView
     * allows it.
     */
    override fun initBlurLayout(contentView: View): View {
        val binding = this.binding as ComPageLayoutBinding
        var vMask: View? = null
        if (isSupportToolBar()) {
            setHwTopBarBinding(binding.toolbarLayout)
            setHwToolbar(hwTopBarBinding?.toolbar)
            hwToolbar?.setNavigationIcon(R.drawable.title_icsvg_public_toolbar_previous)
            hwToolbar?.inflateMenu(R.menu.toolbar_menu)
            binding.baseTitle.root.visibility = View.GONE
            vMask = hwTopBarBinding?.toolbarViewMask
        } else {
            setTopBarBinding(binding.baseTitle)
            binding.toolbarLayout.root.visibility = View.GONE
            vMask = topBarBinding?.vMask
        }
        setTopBarClick()
        mRootView = contentView
        if (needBindRollView()) {
            blurBindRollView(contentView,vMask,binding.hnBlurBottomContainer)
        }
        return binding.root
    }

    override fun getLoadingAndRetryManager(contentView: View): LoadingAndRetryManager {
        // The loading and retry views cover only the content_layout child when it exists, and
        // otherwise the whole content view.
        return super.getLoadingAndRetryManager(contentView.findViewById<View>(R.id.content_layout) ?: contentView)
    }
    override fun getLayoutId(): Int {
        return R.layout.com_page_layout
    }

    protected fun getMCurrentItem(): Int{
        val binding = this.binding as ComPageLayoutBinding
        return binding.viewPager.currentItem
    }

    override fun initData() {
        mIndicator = getIndicator().apply { setVibrationEnabled(false) }
        mViewPager = getViewPage()
        selectedIndex = getSelectedIndex()
        initViewPage()
        initIndicator()
    }

    fun updateTabTitle(){
        getTitleList().forEachIndexed { index, s ->
           arrHwSubTab.get(index)?.get()?.text = s
        }
    }
    fun getFragments(): List<Fragment> = mFragmentList
    fun initIndicator() {
        mFragmentList = getFragmentList()
        val titleList = getTitleList()
        // Clears the existing tabs, so calling this again rebuilds them instead of appending
        // duplicates.
        mIndicator.removeAllSubTabs()
        val adapter = HwSubTabFragmentHwPagerAdapter(supportFragmentManager, mViewPager, mIndicator)
        // Fragments beyond the title count get no tab and are only logged; for example, three
        // fragments with two titles produce tabs 0 and 1, and index 2 is logged.
        mFragmentList?.forEachIndexed { index, _->
            if (index < titleList.size) {
                val hwSubTab = mIndicator.newSubTab(titleList[index])
                arrHwSubTab.put(index, WeakReference(hwSubTab))
                mFragmentList?.let {
                    // The tab whose index equals selectedIndex is added as the selected one.
                    adapter.addSubTab(hwSubTab, it[index], null, index == selectedIndex)
                }
            } else {
                GCLog.e("BaseUIActivity", "index > titleList length")
            }
        }
    }

    private fun initViewPage() {
        mViewPager.addOnPageChangeListener(onPageChangeCallback)
    }


    /**
     * 需要显示的fragment列表
     */
    abstract fun getFragmentList(): List<Fragment>

    abstract fun getTitleList(): List<String>

    /**
     * ViewPage
     */
    abstract fun getViewPage(): HwViewPager

    /**
     * 标题
     */
    abstract fun getIndicator(): HwSubTabWidget
    /**
     * 获取当前选中位置
     */
    open fun getSelectedIndex() = 0


    open fun showDot(position: Int,isShowDot:Boolean) {
        // Positions at or past the tab count are ignored; the badge count is set to 1 to show the
        // dot and to 0 to hide it.
        if (position >= mIndicator.subTabCount) return
        val badge = mIndicator.getTargetEventBadgeDrawable(position)
        badge.badgeCount = if(isShowDot) 1 else 0
    }
    override fun initView() {
    }

    open fun onPageScrollStateChanged(state: Int) {
    }

    open fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    open fun onPageSelected(position: Int) {
    }

    /**
     * config 改变
     *
     * @param newConfig 新配置
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (this::mFragmentList.isInitialized) {
            // After a configuration change, only the fragment at the pager's current item stays
            // visible, and every other fragment's view is set to GONE; fragments without a view
            // are skipped.
            mFragmentList.forEachIndexed { i, _ ->
                val tempFrg = mFragmentList.getOrNull(i)
                tempFrg?.view?.visibility = if (getMCurrentItem() == i) View.VISIBLE else View.GONE
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Guards against onDestroy running before initData has set the pager.
        if (this::mViewPager.isInitialized) {
            mViewPager.clearOnPageChangeListeners()
        }
    }

    override fun supportBlurTopAndBottomBar(): Boolean {
        return true
    }

}
