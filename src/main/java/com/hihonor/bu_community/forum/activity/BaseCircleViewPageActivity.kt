/*
 * Base activity for circle screens that pair a sub-tab indicator with a view pager. Subclasses
 * supply the fragments, tab titles, indicator and pager. initData creates the indicator and pager,
 * attaches a page-change listener, and builds the tabs through a pager adapter. wrapContentView
 * picks either the toolbar or the title layout from the shared binding. mFragmentList is filled
 * only in setupSubTabs, so onConfigurationChanged relies on initData having run first.
 */
package com.hihonor.bu_community.forum.activity

import android.content.res.Configuration
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import androidx.databinding.ViewDataBinding
import com.hihonor.bu_community.R
import com.hihonor.bu_community.databinding.CircleComPageLayoutBinding
import com.hihonor.gamecenter.bu_base.adapter.HwSubTabFragmentHwPagerAdapter
import com.hihonor.gamecenter.bu_base.loadretry.LoadingAndRetryManager
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget
import com.hihonor.uikit.hwviewpager.widget.HwViewPager

abstract class BaseCircleViewPageActivity<VM : BaseDataViewModel<*>, VB : ViewDataBinding> :
    BaseUIActivity<VM, CircleComPageLayoutBinding>() {

    private lateinit var mFragmentList: List<Fragment>
    private lateinit var mIndicator: HwSubTabWidget
    private  lateinit var mViewPager: HwViewPager



    override fun initView() {

    }

    /**
     * With isUseToolbar, the layout's toolbar becomes the activity toolbar with a back icon and
     * menu, and the title layout is hidden. Otherwise the title layout is initialized and the
     * toolbar is hidden. initTitleBar runs in both cases.
     */
    override fun wrapContentView(contentView: View): View {
        val mBlurLayout = (getBinding() as CircleComPageLayoutBinding)
       if (isUseToolbar){
           toolbarBinding = mBlurLayout.toolbarLayout
           toolbar = toolbarBinding?.toolbar
           getToolbar()?.setNavigationIcon(R.drawable.title_icsvg_public_toolbar_previous)
           getToolbar()?.inflateMenu(com.hihonor.gamecenter.bu_base.R.menu.toolbar_menu)
           mBlurLayout.titleLayout.root.visibility = View.GONE
       }else{

           initTitleLayout(mBlurLayout.titleLayout)
           mBlurLayout.toolbarLayout.root.visibility = View.GONE
       }
        initTitleBar()
        return mBlurLayout.root
    }

    override fun isShowToolbarMenu(): Boolean {
        return true
    }
    abstract fun getFragments(): List<Fragment>
    abstract fun createIndicator(): HwSubTabWidget
    abstract fun getTabTitles(): List<String>
    abstract fun createViewPager(): HwViewPager

    /**
     * The indicator and pager must exist before setupSubTabs, which uses both. The listener is
     * added only here, once per initData call.
     */
    override fun initData() {
        mIndicator = createIndicator()
        mViewPager = createViewPager()
        mViewPager.addOnPageChangeListener(pageChangeListener)
        setupSubTabs()
    }

    /**
     * Can be called again to rebuild the tabs: existing sub-tabs are removed and a fresh adapter
     * is built. getTabTitles must return at least as many entries as getFragments, or indexing
     * throws IndexOutOfBoundsException. The last addSubTab argument is true only for index 0.
     */
    fun setupSubTabs() {
        mFragmentList = getFragments()
        // Despite the name, this holds the tab titles, matched to fragments by index.
        val context = getTabTitles()
        mIndicator.removeAllSubTabs()
        val adapter = HwSubTabFragmentHwPagerAdapter(supportFragmentManager, mViewPager, mIndicator, false)
        mFragmentList.forEachIndexed { index, fragment ->
            val tab = mIndicator.newSubTab(context[index])
            adapter.addSubTab(tab, fragment, null, index == 0)
        }
    }

    open fun onPageStateChanged() {}

    open fun onPageScrolling() {}

    private val pageChangeListener = object : HwViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            onPageStateChanged()
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
            onPageScrolling()
        }

        // Sends a focus accessibility event from the newly selected tab's view so that tab is
        // announced.
        override fun onPageSelected(position: Int) {
            mIndicator
                .getSubTabViewAt(position)
                .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    /**
     * Makes only the current page's fragment view visible and hides the rest, reading the current
     * index from the binding's view pager. Fragments without a view are skipped by the safe call.
     * This throws if mFragmentList is still uninitialized.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mFragmentList.forEachIndexed { index, _ ->
            mFragmentList.getOrNull(index)?.view?.visibility =
                if ((getBinding() as CircleComPageLayoutBinding).viewPager.getCurrentItem() == index) View.VISIBLE else View.GONE
        }
    }

    override fun getLayoutId(): Int = R.layout.circle_com_page_layout
    /**
     * Loading and retry states cover content_layout when it is found, and otherwise the whole
     * content view.
     */
    override fun createLoadingAndRetryManager(contentView: View): LoadingAndRetryManager {
        return super.createLoadingAndRetryManager(contentView.findViewById<View>(R.id.content_layout) ?: contentView)
    }
}
