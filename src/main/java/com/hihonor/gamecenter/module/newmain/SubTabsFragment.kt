/*
 * Shows one sub-menu of a main navigation page as a horizontal strip of tab indicators above a
 * pager of child fragments, one child per tab menu entry. Arguments written by newInstance are
 * read in initParam, which finds the SubMenuBean through the activity-scoped MainShareViewModel;
 * lazyLoad then builds the indicator strip, the pager and the initial selection, in that order.
 * Each child's scroll view gets touch, fling and scroll listeners that switch the tab container
 * background between transparent and opaque and restyle the search shadow. When a child becomes
 * visible, its scroll view is bound to the parent MainNavFragment's blur pattern. Every page
 * change updates the report page parameters and posts them to the shared ViewModel.
 */
package com.hihonor.gamecenter.module.newmain

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.data.PageInfoBean
import com.hihonor.gamecenter.base_net.data.SubMenuBean
import com.hihonor.gamecenter.base_net.data.TabMenuBean
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_ui.layoutManager.WrapLinearLayoutManager
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.event.AgreementSignDialogEvent
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.bu_base.adapter.HwSubTabFragmentHwPagerAdapter
import com.hihonor.gamecenter.bu_base.core.MainShareViewModel
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseFragment
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.EmptyViewModel
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.VagueUtils
import com.hihonor.gamecenter.bu_h5.TabWebViewFragment
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.databinding.FragmentSubTabsBinding
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurBasePattern
import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurCallBack
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.hwviewpager.widget.HwViewPager
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Child fragments are tracked by pager index; the index is also the suffix of the fragment tag
 * rebuilt by makeFragmentName.
 */
class SubTabsFragment : BaseUIFragment<EmptyViewModel, FragmentSubTabsBinding>() {

    /**
     * Only the element at index 2 is read, by selectPage, as the pager item to show.
     */
    private var indexList: List<Int>? = null
    /**
     * Current pager index; lazyLoad resets it to 0, initSubTabs sets it to the default tab, and
     * onPageSelected and selectPage update it afterwards.
     */
    private var mPosition = 0
    private var mMainShareViewModel: MainShareViewModel? = null

    var isNewSearchBg = false // 记录是否已切换搜索背景，避免重复刷新内容样式

    /**
     * Passed unchanged to MainAssemblyHelper.getTabMenuByType for every child built in
     * initViewPager.
     */
    private var isLoadCache = false
    private var mPagerAdapter: HwSubTabFragmentHwPagerAdapter? = null
    private var mIsNewFramework = false
    private var mIndicatorAdapter: SubTabsIndicatorAdapter? = null
    private var mSubMenuBean: SubMenuBean? = null
    /**
     * Last index chosen by a click or a page selection, null before the first one. It suppresses a
     * second setPageCode for the same index and decides whether a newly created child is bound to
     * blur at once.
     */
    private var mSelectedSubTabIndex: Int? = null
    private var tabIndicator: HwRecyclerView? = null
    private var reportPageParamBean: ReportPageParamBean? = null
    /**
     * Stays -1 when the argument is missing; blur binding in bindRollView and setMenuVisibility is
     * skipped then. Otherwise it is the key under which the tab container is registered as content
     * header.
     */
    private var subTabsPosition = -1
    private var mainNavPos = -1
    /**
     * Holds a switchFragment request made before the binding existed; initView applies it once and
     * clears it.
     */
    private var pendingIndexList: List<Int>? = null
    /**
     * Set by onVisible and cleared by the next bindRollView. While it is false, bindRollView
     * scrolls the bound list to the top.
     */
    private var isVisible = false
    /**
     * Cleared when an indicator is clicked and restored when pager scrolling settles; together
     * with isFilter it decides whether topBlurDisabled fades the tab background.
     */
    var isNeedAlpha: Boolean = true
    /**
     * Attached to every child's scroll view so the parent's search bar can react to touches.
     */
    private val mListOnTouchListener: View.OnTouchListener = MyTouchListener(this)

    /**
     * Children whose scroll view has been bound, keyed by pager index; when paging settles, each
     * HwRecyclerView among them is scrolled back to the top.
     */
    private var fragmentPosition: HashMap<Int, BaseUIFragment<*, *>> = HashMap()
    /**
     * Set only by setBgView. It selects the blue shadow drawable and allows the content style
     * switch in changeSearchBy.
     */
    private var isRankFragment = false

    /**
     * Set to false by topBlurDisabled when the bound list can still scroll up, and reset to true
     * when paging settles.
     */
    var isFilter: Boolean = true

    /**
     * Without left and right system insets the container is transparent; with either inset it gets
     * the card background. The call is ignored until the binding exists.
     */
    override fun changeRootBackgroundColor(insets: WindowInsetsCompat) {
        if (!this.bindingIsInitialized()) {
            return
        }
        if (insets.systemWindowInsetLeft == 0 && insets.systemWindowInsetRight == 0) {
            binding.layoutContainer.setBackgroundColor(AppContext.getColor(R.color.transparent))
        } else {
            binding.layoutContainer.setBackgroundColor(AppContext.getColor(R.color.magic_color_bg_cardview))
        }
    }

    /**
     * 获取布局 ID
     *
     * @return 布局资源 ID
     */
    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_sub_tabs
    }

    /**
     * Blur is attached by hand through bindRollView rather than by the base class.
     */
    override fun isAutoBindBlur(): Boolean {
        return false
    }

    /**
     * 初始化参数
     */
    override fun initParam() {
        super.initParam()
        // Any failure here is swallowed and the fields keep their defaults. For example, with
        // three sub menus and subTabsPosition 5, getOrNull returns null, mSubMenuBean stays null
        // and no tabs are built later.
        runCatching {
            mainNavPos = arguments?.getInt("key_main_nav_pos", -1) ?: -1
            subTabsPosition = arguments?.getInt(SUB_TABS_POSITION, -1) ?: -1
            // Needs mMainShareViewModel to be set already by initViewModel; if it is still null,
            // mSubMenuBean stays null.
            mSubMenuBean = mMainShareViewModel?.findPageInfoByIndex(mainNavPos)?.subMenu?.getOrNull(subTabsPosition)
            reportPageParamBean = IntentUtils.safeGetSerializable(
                arguments,
                "report_page_param_bean", ReportPageParamBean::class.java
            )
        }
        isLoadCache = arguments?.getBoolean("need_load_cache", false) ?: false
        mIsNewFramework = arguments?.getBoolean("is_new_framework") ?: false
    }

    /**
     * 初始化 View
     */
    override fun initView() {
        LayoutHelper.rotationLayoutFromIsRtl(binding.subTabShadow)
        // Replays a page switch that switchFragment queued before the view existed.
        if (pendingIndexList != null && pendingIndexList!!.isNotEmpty()) {
            indexList = pendingIndexList
            selectPage()
            pendingIndexList = null
        }
    }

    /**
     * 初始化 ViewModel
     */
    override fun initViewModel() {
        super.initViewModel()
        mMainShareViewModel =
            activity?.let { ViewModelProvider(it)[MainShareViewModel::class.java] }
    }

    /**
     * 初始化数据
     */
    override fun initData() {
    }

    /**
     * Order matters: the indicator adapter must exist before initSubTabs fills it, and the pager
     * adapter must be attached before initSubTabs sets the current item.
     */
    override fun lazyLoad() {
        mPosition = 0
        initSubTabWidget()
        initViewPager()
        initSubTabs()
        setPageCode(mPosition)
    }

    /**
     * Picks the last tab whose thirdDefaultShowPage marks it as default. For example, with three
     * tabs where only index 1 is flagged, tab 1 is selected; with none flagged, tab 0 is.
     */
    private fun initSubTabs() {
        var selectPosition = 0
        mSubMenuBean?.tabMenu?.forEachIndexed { index, item ->
            if (PageInfoBean.isDefaultPage(item.thirdDefaultShowPage)) {
                selectPosition = index
            }
        }
        updateTabWidthPadding()
        mSubMenuBean?.tabMenu?.let { mIndicatorAdapter?.setList(it) }
        mPosition = selectPosition
        binding.subTabViewPager.currentItem = selectPosition
        // Swiping is disabled while basic service mode is active, in line with the click handler,
        // which sends such users back to tab 0.
        binding.subTabViewPager.setScrollable(!BootController.isBasicServiceWork())
    }

    private fun updateTabWidthPadding() {
        AppContext.appContext.resources.getDimensionPixelSize(R.dimen.padding_xl)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the page change listener added in initViewPager.
        binding.subTabViewPager.clearOnPageChangeListeners()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateTabWidthPadding()
        // Shows only the current page's view after a configuration change. For example, with 3
        // pages and mPosition 1, page 1 becomes VISIBLE and pages 0 and 2 become GONE.
        for (i in 0 until (mPagerAdapter?.count ?: 0)) {
            mPagerAdapter?.getItem(i)?.view?.visibility =
                if (mPosition == i) View.VISIBLE else View.GONE
        }
    }

    private fun initViewPager() {
        // Keeps one page on each side of the current one.
        binding.subTabViewPager.setOffscreenPageLimit(1)
        mPagerAdapter = HwSubTabFragmentHwPagerAdapter(
            childFragmentManager,
            binding.subTabViewPager,
            null
        )
        // Builds one child per tab menu entry, in list order, so the tab index equals both the
        // pager position and the tag suffix.
        mSubMenuBean?.tabMenu?.forEachIndexed { index, item ->
            val fragment =
                MainAssemblyHelper.getTabMenuByType(
                    item,
                    isLoadCache,
                    mIsNewFramework,
                    reportPageParamBean = reportPageParamBean?.run {
                        current_page_id = item.pageId.toString()
                        current_page_type = item.pageType.toString()
                        clone()
                    },
                    mainNavPos = mainNavPos
                )
            // The flags are only written if the child already has an arguments bundle.
            fragment.arguments?.run {
                putBoolean("is_sub_tab", true)
                putBoolean("key_need_parse_sub_menu_bean", true)
            }
            dealFragment(fragment, index)
            // The last argument is true only for the first tab.
            mPagerAdapter?.addSubTab(
                null, fragment,
                null, index == 0
            )
        }
        binding.subTabViewPager.adapter = mPagerAdapter
        binding.subTabViewPager.addOnPageChangeListener(object :
            HwViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
            }

            // setPageCode is skipped when the index equals the last recorded selection. For
            // example, clicking tab 2 already sets mSelectedSubTabIndex to 2 and reports it, so
            // the following onPageSelected(2) does not report it again.
            override fun onPageSelected(index: Int) {
                mPosition = index
                setPageSelected(index)
                if (mSelectedSubTabIndex == null || mSelectedSubTabIndex != index) {
                    setPageCode(index)
                }
                mIndicatorAdapter?.setSelectorPosition(index)
                mSelectedSubTabIndex = index
                binding.subTabViewPager.currentItem = index
                // Publishes the sub menu's page id, not the selected tab's id.
                mSubMenuBean?.pageId?.let {
                    mMainShareViewModel?.pageSwitchIdLiveData?.value = it
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // 滑动停止
                if (state == 0) {
                    binding.flSubTabContainer.background?.alpha = SUB_TOP_ALPHA_OFF
                    changeSearchBy(true)

                    for ((_, value) in fragmentPosition) {
                        value.rollView?.run {
                            if (this is HwRecyclerView) {
                                this.scrollToPosition(0)
                            }
                        }
                    }
                    isNeedAlpha = true
                    isFilter = true
                }
            }
        })
    }

    /**
     * mPosition changes at once, but the pager is moved in a posted runnable, after the current
     * layout pass.
     */
    private fun selectPage() {
        val temp = indexList ?: return
        mPosition = temp[2]
        binding.subTabViewPager.post {
            binding.subTabViewPager.currentItem = temp[2]
        }
    }

    /**
     * Only BaseUIFragment children get the view-creation, view-created and menu-visibility hooks.
     */
    private fun dealFragment(fragment: Fragment, index: Int) {
        if (fragment is BaseUIFragment<*, *>) {
            // The callback receives the child's root view and must return it.
            fragment.setCreateView { rootView ->
                fragment.rollView?.setOnTouchListener(mListOnTouchListener)
                (fragment.rollView as? RecyclerView)?.onFlingListener =
                    object : RecyclerView.OnFlingListener() {
                        // A negative vertical velocity, which scrolls toward the list start,
                        // triggers the parent's search animation unless the column type is 2.
                        // Returning false leaves the fling to the RecyclerView.
                        override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                            val parent = parentFragment
                            if (velocityY < 0 && parent is BaseUIFragment<*, *> &&
                                UIColumnHelper.getColumnType() != 2
                            ) {
                                parent.hnSearchViewAutoHideAnimation?.startAnimation(false)
                            }
                            return false
                        }
                    }
                (fragment.rollView as? RecyclerView)?.let { view ->
                    view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            // At the very top, the background turns transparent only when a
                            // GridLayoutManager reports item 0 fully visible; other layout
                            // managers give null and nothing changes. Any downward scroll makes it
                            // opaque at 255.
                            if (dy <= 0 && !view.canScrollVertically(-1)) {
                                val firstPosition =
                                    (view.layoutManager as? GridLayoutManager)?.findFirstCompletelyVisibleItemPosition()
                                if (firstPosition == 0) {
                                    binding.flSubTabContainer.background?.alpha = SUB_TOP_ALPHA_OFF
                                    changeSearchBy(true)
                                }
                            } else if (dy > 0) {
                                binding.flSubTabContainer.background?.alpha = SUB_TOP_ALPHA_ON
                                changeSearchBy(false)
                            }
                        }
                    })
                }
                GCLog.i(TAG, "blur_log dealFragment index=$index  subTabsPosition=$subTabsPosition")
                rootView
            }
            fragment.setViewCreated {
                // A child that is not the selected tab only gets its header tag and blur padding
                // here; the selected one is bound fully.
                if (mSelectedSubTabIndex == null || mSelectedSubTabIndex != index) {
                    fragment.rollView?.let { rollView ->
                        rollView.setTag(R.id.content_header_id, subTabsPosition)
                        getBlurBasePattern()?.setPaddingForView(rollView)
                    }
                } else {
                    bindRollView(fragment, index)
                }
            }
            // Rebinds whenever the child's menu visibility callback fires, so the tab being shown
            // owns the blur.
            fragment.setOnMenuVisibility {
                GCLog.i(TAG, "blur_log setOnMenuVisibility  index=$index  subTabsPosition=$subTabsPosition")
                bindRollView(fragment, index)
            }
        }
    }

    /**
     * Returns null when the parent is not a MainNavFragment.
     */
    private fun getBlurBasePattern(): HnBlurBasePattern? {
        return (parentFragment as? MainNavFragment)?.blurBasePattern
    }

    /**
     * Children are looked up by the "android:switcher" tag built by makeFragmentName; missing
     * fragments and fragments that are not BaseFragment are skipped.
     */
    private fun setPageSelected(selectedPosition: Int) {
        for (index in 0 until (mPagerAdapter?.count ?: 0)) {
            val fragment = childFragmentManager.findFragmentByTag(makeFragmentName(index))
            when (fragment) {
                is BaseFragment<*> -> fragment.viewPageSelected = selectedPosition == index
            }
        }
    }

    /**
     * An index outside the tab list gives a null page id, and the page code is then derived from a
     * null page type. The shared LiveData is updated with postValue, so observers see the change
     * asynchronously.
     */
    private fun setPageCode(index: Int = mPosition) {
        mSubMenuBean?.let { MainAssemblyHelper.setPageCode(index, it, true) }
        val pageId: String? = mSubMenuBean?.run {
            this.tabMenu?.takeIf { this != null }?.getOrNull(index)
        }?.pageId?.toString()
        val currentTab = mSubMenuBean?.tabMenu?.takeIf {
            mSubMenuBean != null
        }?.getOrNull(index)
        val pageCode = ReportHelper.getPageCode(currentTab?.pageType, null)
        reportPageParamBean?.current_page_id = pageId
        reportPageParamBean?.current_page_code = pageCode
        mMainShareViewModel?.shareReportPageParamLiveData?.postValue(reportPageParamBean)
    }

    private fun makeFragmentName(index: Int): String {
        return "android:switcher:${binding.subTabViewPager.id}:$index"
    }

    /**
     * Back handling is delegated only when the current child is one of these three types; any
     * other child lets back proceed with true.
     */
    override fun canGoBack(): Boolean {
        val fragment = childFragmentManager.findFragmentByTag(makeFragmentName(mPosition))
        if (fragment is TabWebViewFragment || fragment is SubTabsFragment || fragment is MainNavFragment) {
            GCLog.i(TAG, "canGoBack dispatch click back")
            return (fragment as BaseUIFragment<*, *>).canGoBack()
        }
        GCLog.i(TAG, "canGoBack is not targetPage")
        return true
    }

    /**
     * Marks the fragment visible so the next bindRollView keeps the list's scroll position instead
     * of jumping to the top.
     */
    override fun onVisible() {
        super.onVisible()
        isVisible = true
        setPageSelected(mPosition)
        setPageCode()
    }

    /**
     * 触摸事件监听处理
     */
    fun onMyTouch(view: View, event: MotionEvent): Boolean {
        val parent = parentFragment
        if (parent !is BaseUIFragment<*, *>) return false
        if (UIColumnHelper.getColumnType() != 2) {
            return parent.hnSearchViewAutoHideAnimation?.handleMotionEvent(event) == true
        }
        return false
    }

    /**
     * 将滚动视图与顶部模糊效果绑定
     */
    private fun bindRollView(fragment: BaseUIFragment<*, *>, index: Int) {
        if (!fragment.bindingIsInitialized()) return
        val parent = parentFragment
        if (parent !is MainNavFragment || subTabsPosition == -1) return
        GCLog.i(TAG, "blur_log bindBlurPattern subTabsPosition=${this.subTabsPosition}")
        parent.blurBasePattern.apply {
            this.setClearContentViewPaddingH(true)
            // Registers the tab container as the content header for this sub tab position.
            this.addFragmentContentHeaderInfo(this@SubTabsFragment.subTabsPosition, binding.flSubTabContainer)
            binding.subHeaderFrameLayout.setBlurBasePattern(this)
            if (fragment is TabWebViewFragment) {
                fragment.setWebViewBlurCallBack()
            }
            fragment.rollView?.let {
                GCLog.i(
                    TAG,
                    "blur_log bindRollView index=$index  subTabsPosition=${this@SubTabsFragment.subTabsPosition}"
                )
                this.apply {
                    fragmentPosition[index] = fragment
                    // The first bind after onVisible keeps the list where it is; every later bind
                    // scrolls the HwRecyclerView to the top.
                    if (!this@SubTabsFragment.isVisible && it is HwRecyclerView) {
                        it.scrollToPosition(0)
                    }
                    this@SubTabsFragment.isVisible = false
                    (it as? HwRecyclerView)?.enableOverScroll(false)
                    (it as? HwRecyclerView)?.enablePhysicalFling(false)
                    it.setTag(R.id.content_header_id, this@SubTabsFragment.subTabsPosition)
                    // Applies the ceiling animation, header padding and blur binding to this
                    // child's scroll view, in that order.
                    setSearchCeilingAnim(true, it)
                    this.setPaddingForView(it)
                    VagueUtils.bindRollView(it, parent.blurBasePattern, binding.flSubTabContainer)
                }
            }
            // Ranking pages turn blur off for the whole pattern.
            if (fragment is HomePageComSubFragment) {
                if (fragment.isRankingPage() == true) {
                    this.setBlurEnabled(false)
                }
            }
            // Each bind replaces the callback, so only the most recently bound child's list is
            // checked.
            parent.blurBasePattern?.setBlurCallBack(object : HnBlurCallBack {
                override fun topBlurDisabled() {
                    // If the list can scroll up, the background becomes opaque and the plain style
                    // is used. At the top it fades only when isNeedAlpha or isFilter is true. With
                    // no scroll view, both checks fail and the opaque branch runs.
                    if (fragment.rollView?.canScrollVertically(-1) == true) {
                        isFilter = false
                    }
                    if (fragment.rollView?.canScrollVertically(-1) == false) {
                        if (isNeedAlpha || isFilter) {
                            binding.flSubTabContainer?.background?.alpha = SUB_TOP_ALPHA_OFF
                        }
                        changeSearchBy(true)
                    } else {
                        binding.flSubTabContainer?.background?.alpha = SUB_TOP_ALPHA_ON
                        changeSearchBy(false)
                    }
                }

                override fun topBlurEnabled() {
                }

                override fun bottomBlurDisabled() {
                }

                override fun bottomBlurEnabled() {
                }
            })
        }
    }

    /**
     * 变更搜索颜色
     */
    fun changeSearchBy(needShow: Boolean) {
        if (needShow) {
            binding.subTabShadow.background = if (isRankFragment) {
                context?.getDrawable(R.drawable.shape_indicator_blue_end)
            } else {
                context?.getDrawable(R.drawable.shape_indicator_end)
            }
            if (isRankFragment && !isNewSearchBg) {
                isNewSearchBg = true
                mMainShareViewModel?.setContentStyle(
                    ImmersionBarHelper.isDarkMode(AppContext.appContext),
                    mSubMenuBean?.pageId ?: 0
                )
            }
        } else {
            binding.subTabShadow.background =
                context?.getDrawable(R.drawable.shape_indicator_end)
            if (isNewSearchBg) {
                isNewSearchBg = false
                mMainShareViewModel?.setContentStyle(
                    ImmersionBarHelper.isDarkMode(AppContext.appContext),
                    mSubMenuBean?.pageId ?: 0
                )
            }
        }
    }

    /**
     * Rebinds the current child's list to blur when the base class asks for it and the sub tab
     * position is known.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        val isNeedBindBlur = isNeedBindBlur()
        GCLog.i(
            TAG,
            "blur_log setMenuVisibility isNeedBindBlur=$isNeedBindBlur,subTabsPosition=${subTabsPosition}"
        )
        if (isNeedBindBlur && subTabsPosition != -1) {
            val fragment = childFragmentManager.findFragmentByTag(makeFragmentName(mPosition))
            if (fragment is BaseUIFragment<*, *>) {
                bindRollView(fragment, mPosition)
            }
        }
    }

    /**
     * Inflates the horizontal indicator list and inserts it first in subTabContainer.
     */
    private fun initSubTabWidget() {
        val layout = LayoutInflater.from(context)
            .inflate(R.layout.fragment_sub_tabs_indicator_list, null, true) as? HwRecyclerView
        if (layout != null) {
            layout.apply {
                enableOverScroll(false)
                enablePhysicalFling(false)
            }
            layout.layoutManager = WrapLinearLayoutManager(layout.context, RecyclerView.HORIZONTAL, false)

            mIndicatorAdapter = SubTabsIndicatorAdapter()
            mIndicatorAdapter?.setOnItemClickListener { _, _, position ->
                if (position != 0 && BootController.isBasicServiceWork()) {
                    BootEventDispatcher.postEvent(AgreementSignDialogEvent())
                    GCLog.i(TAG, "return current isBasicServiceWork")
                    binding.subTabViewPager.setCurrentItem(0)
                } else {
                    // Clearing isNeedAlpha makes topBlurDisabled keep the background unless
                    // isFilter is still true.
                    isNeedAlpha = false
                    mSelectedSubTabIndex = position
                    binding.subTabViewPager.setCurrentItem(position)
                    setPageSelected(position)
                    setPageCode(position)
                }
            }
            layout.adapter = mIndicatorAdapter
        }
        binding.subTabContainer.addView(layout, 0)
        layout?.apply {
            // Takes LinearLayout params generated by addView and forces the strip to wrap its
            // content.
            val params = this.layoutParams as LinearLayout.LayoutParams
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            this.layoutParams = params
        }
        this.tabIndicator = layout
    }

    fun setAlpha(progress: Float) {
        // The log shows (1 - progress) * 255 while the view alpha is set to progress itself; for
        // example, progress 0.25 logs 191.
        GCLog.i(TAG, "setAlpha alpha = ${((1 - progress) * 255).toInt()}")
        binding.flSubTabContainer.alpha = progress
    }

    /**
     * Failures are logged at debug level and dropped; without a binding, the request waits for
     * initView.
     */
    fun switchFragment(indexList: List<Int>) {
        runCatching {
            this.indexList = indexList
            if (bindingIsInitialized()) {
                selectPage()
            } else {
                pendingIndexList = indexList
            }
        }.onFailure { GCLog.d(TAG, "switchFragment ERROR:${it.message}") }
    }

    /**
     * Requires the binding; marks this as a rank page and shows the extra background.
     */
    fun setBgView() {
        isRankFragment = true
        binding.subTabBg.visibility = View.VISIBLE
    }

    /**
     * Holds the fragment weakly so the listeners on child views do not keep it alive; once the
     * fragment is collected, touches return false.
     */
    private class MyTouchListener(fragment: SubTabsFragment) : View.OnTouchListener {
        private val wkFragment: WeakReference<SubTabsFragment> = WeakReference(fragment)
        override fun onTouch(view: View, event: MotionEvent): Boolean =
            wkFragment.get()?.onMyTouch(view, event) ?: false
    }

    companion object {
        /**
         * Background drawable alpha values: 0 is transparent and 255 is opaque.
         */
        private const val SUB_TOP_ALPHA_OFF = 0
        private const val SUB_TOP_ALPHA_ON = 255
        private val TAG = SubTabsFragment::class.simpleName
        private var SUB_TABS_POSITION = "subTabsPosition"
        /**
         * Only positions, flags and a report bean go into the arguments; the SubMenuBean is looked
         * up again in initParam by mainNavPos and subTabsPosition, with mainNavPos defaulting to
         * -1.
         */
        fun newInstance(
            subMenuBean: SubMenuBean,
            subTabsPosition: Int,
            needLoadCache: Boolean,
            isNewFramework: Boolean = false,
            mainNavPageInfoBean: PageInfoBean? = null,
            mainNavPos: Int = -1
        ): SubTabsFragment {
            val bundle = Bundle()
            bundle.putSerializable(
                "report_page_param_bean",
                ReportHelper.transToReportPageInfoBean(subMenuBean, mainNavPageInfoBean)
            )
            bundle.putInt(SUB_TABS_POSITION, subTabsPosition)
            bundle.putBoolean("need_load_cache", needLoadCache)
            bundle.putBoolean("is_new_framework", isNewFramework)
            bundle.putInt("key_main_nav_pos", mainNavPos)
            val fragment = SubTabsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
