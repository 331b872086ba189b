/*
 * Shows a row of top tabs above a ViewPager. The forum home tab and page come first, then one tab
 * and page per joined circle, and last an add-circle tab that has no page. A circle list response
 * from the view model is posted to the pager, which rebuilds tabs and pages together; a second
 * post then selects a page. Tab taps, event bus messages and the main share view model drive
 * selection, reloading and child loading. Many handlers are companion functions that take the
 * fragment as their first argument, and several of them first check that the binding still exists.
 */
package com.hihonor.bu_community.forum.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.CircleListFragmentPagerAdapter
import com.hihonor.bu_community.adapter.CircleTopTabAdapter
import com.hihonor.bu_community.annotation.NeedLogin
import com.flyjingfish.android_aop_annotation.utils.wovenJoinPoint
import com.hihonor.bu_community.base.BaseCommunityFragment
import com.hihonor.bu_community.databinding.FragmentCircleListBinding
import com.hihonor.bu_community.forum.viewmodel.CommunityCircleListViewModel
import com.hihonor.bu_community.util.CommunityCircleHelper
import com.hihonor.gamecenter.base_net.bean.CommunityCircleBean
import com.hihonor.gamecenter.base_net.response.CommunityCircleListResp
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportId
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.uikit.phone.hwfloatingbutton.widget.HwFloatingButton
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import unnamed.CircleListChangeObserver
import unnamed.CommunityCircleClickListener

/**
 * 已加圈用户的圈子列表页：顶部圈子图标tab（论坛首页、已加入的圈子、加圈入口）与对应的圈子详情页
 */
class CommunityCircleListFragment :
    BaseCommunityFragment<CommunityCircleListViewModel, FragmentCircleListBinding>() {

    /**
     * Read from key_page_id, and -1 when getInstance got null. It is handed to the pager adapter
     * and to every page description.
     */
    var pageId = 0
    var isFlipper = false
    private var isShowTopTool = true
    var isSwitching = false
    /**
     * Set true before code in this fragment moves the pager. runPostedTask sets it back to false
     * once its selection is done.
     */
    var isClickTab = false
    /**
     * Index of the selected tab. Tab and page indexes match because applyCircleListResult builds
     * the two lists in step.
     */
    var selectedIndex = 0
    var mCircleTopTabAdapter: CircleTopTabAdapter? = null
    private var mPagerAdapter: CircleListFragmentPagerAdapter? = null

    // 加圈/修改圈子后需要定位的论坛圈
    private var mJumpForumId: String? = null

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_circle_list
    }

    /**
     * Without arguments the defaults stand: page id 0, no flipper, and the top tool shown.
     */
    override fun initParam() {
        super.initParam()
        val bundle = arguments ?: return
        pageId = bundle.getInt("key_page_id", 0)
        isFlipper = bundle.getBoolean("key_is_flipper", false)
        isShowTopTool = bundle.getBoolean("key_is_show_top_tool", true)
    }

    override fun initView() {
        super.initView()
        binding.fragment = this
        binding.layoutTool.isVisible = isShowTopTool
        mCircleTopTabAdapter = CircleTopTabAdapter().also {
            it.setOnItemClickListener { adapter, view, position -> onTopTabItemClick(this, adapter, view, position) }
        }
        binding.topTabRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.topTabRecyclerView.adapter = mCircleTopTabAdapter
        // The adapter gets the page id and this fragment's report parameters for both circle and
        // forum pages before any pages exist. The pages themselves come later, from
        // applyCircleListResult.
        mPagerAdapter = CircleListFragmentPagerAdapter(childFragmentManager).apply {
            mRecommendPageId = pageId
            setCircleReportPageParamBean(reportFragmentParamBean)
            setForumReportPageParamBean(reportFragmentParamBean)
        }
        binding.viewPager.adapter = mPagerAdapter
        binding.viewPager.addOnPageChangeListener(CommunityCircleListFragmentOnPageChangeCallback1(this))
        // Both the retry-empty layout and the no-network layout use CommunityCircleClickListener,
        // told apart by the second argument, 0 or 1.
        binding.retryEmptyLayout.root.setOnClickListener(CommunityCircleClickListener(this, 0))
        binding.networkUnglivableLayout.root.setOnClickListener(CommunityCircleClickListener(this, 1))
        binding.ivAiSearch.post { onAiSearchTargetReady(this, binding.ivAiSearch) }
    }

    /**
     * Left empty on purpose: the circle list is first requested from lazyLoad.
     */
    override fun initData() {
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.circleListLiveData.observe(this) { onCircleListResp(this, it) }
        mainShareViewModel?.comSubLazyLoadLiveData?.observe(this) { onIntChanged(this, it) }
        // Each event gets its own CircleListChangeObserver, told apart by the number passed in.
        // Every one is removed again in onDestroyView.
        XEventBus.observe(this, "community_for_your_jump_forum", false, CircleListChangeObserver(this, 0))
        XEventBus.observe(this, "refresh_modify_community_had_circle_event", false, CircleListChangeObserver(this, 1))
        XEventBus.observe(this, "refresh_add_community_had_circle_event", false, CircleListChangeObserver(this, 3))
        XEventBus.observe(this, "circle_top_click_community_tab", false, CircleListChangeObserver(this, 4))
    }

    override fun lazyLoad() {
        viewModel.getCircleList(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.getCircleList(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun supportLoadAndRetry(): Boolean = true

    override fun isAutoBindBlur(): Boolean = false

    override val currentPageCode: String
        get() = ReportPageCode.COMM_CIRCLE_DETAIL.code

    override fun onDestroyView() {
        // The observers were built with this fragment, so removing them here stops events from
        // reaching it after its view is gone.
        XEventBus.removeObserve("community_for_your_jump_forum", this)
        XEventBus.removeObserve("refresh_modify_community_had_circle_event", this)
        XEventBus.removeObserve("refresh_add_community_had_circle_event", this)
        XEventBus.removeObserve("circle_top_click_community_tab", this)
        super.onDestroyView()
    }

    private fun getPageFragment(index: Int): Fragment? {
        // Null when the adapter is missing or has no fragment for that pager index.
        return mPagerAdapter?.getItemByFragmentManager(binding.viewPager, index)
    }

    /**
     * 选中tab：更新tab选中态，放开该页的子页加载，上报tab曝光
     */
    fun tabSelected(index: Int, isClick: Boolean) {
        // A tap is already reported by onTopTabItemClick, so only selections made by code report
        // an exposure here.
        selectedIndex = index
        mCircleTopTabAdapter?.setSelectTabIndex(index)
        disableChildAutoLoad(index, false)
        val bean = mCircleTopTabAdapter?.getItemOrNull(index)
        if (!isClick) {
            viewModel.reportTabExposure(index.toString(), null, bean?.forumId, reportFragmentParamBean)
        }
    }

    fun disableChildAutoLoad(index: Int, disabled: Boolean) {
        (getPageFragment(index) as? CommunityCircleDetailsFragment)?.disableChildAutoLoad(disabled)
    }

    /**
     * 论坛首页沿用卡片背景色决定状态栏深浅，圈子详情页在自身可见时设置
     */
    fun switchStatusBar(position: Int) {
        // Only the forum home tab is handled here. Example: a dark card background color gives
        // isDarkColor true, which goes both to the share view model for this pageId and to
        // circle_title_color_event.
        if (mCircleTopTabAdapter?.getItemOrNull(position)?.isForumHomePage == true) {
            val isDarkColor = ColorUtils.isDarkColor(AppContext.appContext.getColor(R.color.magic_color_bg_cardview))
            mainShareViewModel?.setCircleContentStyle(isDarkColor, pageId)
            XEventBus.post("circle_title_color_event", isDarkColor)
        }
    }

    fun refreshTabIcon(imageUrl: String?, pageIndex: Int) {
        // Returns early for an unknown index, a null or empty url, or an unchanged url, so the row
        // is redrawn only when the icon really changes.
        val bean = mCircleTopTabAdapter?.getItemOrNull(pageIndex) ?: return
        if (imageUrl.isNullOrEmpty() || bean.iconUrl == imageUrl) return
        bean.iconUrl = imageUrl
        mCircleTopTabAdapter?.notifyItemChanged(pageIndex)
    }

    /**
     * 圈子内容已看过，去掉该圈子tab的红点
     */
    fun contentCleanRedDot(forumId: String?) {
        if (forumId.isNullOrEmpty()) return
        // The entry is removed from the shared CommunityCircleHelper list. Each matching tab then
        // gets a partial redraw with the REFRESH_ITEM_VIEW_RED_DOT payload instead of a full
        // rebind.
        CommunityCircleHelper.circleIconListResp?.gameCircleInfoList?.removeAll { it.forumId == forumId }
        mCircleTopTabAdapter?.data?.forEachIndexed { index, bean ->
            if (bean.forumId == forumId) {
                mCircleTopTabAdapter?.notifyItemChanged(index, CircleTopTabAdapter.REFRESH_ITEM_VIEW_RED_DOT)
            }
        }
    }

    fun getFabBtn(): HwFloatingButton? {
        // Returns null once the binding is gone, so callers must check before using the button.
        return if (bindingIsInitialized()) binding.fabBtn else null
    }

    fun getReadGalleryPermission() {
        // Reports the post click first, filling each missing page code from ReportArgsHelper or
        // from the circle detail code. After that, the floating button handles the edit tap.
        reportCircleDetailsPostClick(
            "8810753703",
            reportFragmentParamBean?.first_page_code ?: ReportArgsHelper.first_page_code,
            reportFragmentParamBean?.current_page_code ?: ReportPageCode.COMM_CIRCLE_DETAIL.code,
            reportFragmentParamBean?.first_page_id,
            reportFragmentParamBean?.current_page_id,
            reportFragmentParamBean?.first_page_type,
            reportFragmentParamBean?.current_page_type,
            ReportArgsHelper.from_page_code,
            "F37"
        )
        binding.fabBtn.dealEditClick()
    }

    fun jumpToAI() {
        GoRouterHelper.run { build("/bu_ai/AiSearchActivity").safeGo(activity) }
    }

    fun jumpMsg() {
        GoRouterHelper.run { build("/bu_messagecenter/MsgCenterActivity").safeGo(activity) }
    }

    /**
     * 跳转加圈页
     */
    @AopKeep
    @NeedLogin
    fun jumpAddCirclePage() {
        wovenJoinPoint("jumpAddCirclePage", this, "originalJumpAddCirclePage", CommunityCircleListFragment::class.java)
            .apply { setArgs(arrayOf<Any?>(), JumpAddCirclePageInvoker()) }.execute()
    }

    // The point cut's invoke classes proceed into these, which run the method bodies.
    fun originalJumpAddCirclePage() {
        GoRouterHelper.run { build("/community/CommunityAddCircleActivity").safeGo(activity) }
    }

    fun originalReportCircleDetailsPostClick(
        evenId: String?, first_page_code: String?, current_page_code: String?, first_page_id: String?,
        current_page_id: String?, first_page_type: String?, current_page_type: String?,
        from_page_code: String?, from_ass_id: String?
    ) = reportCircleDetailsPostClick(
        evenId, first_page_code, current_page_code, first_page_id, current_page_id,
        first_page_type, current_page_type, from_page_code, from_ass_id
    )

    fun originalReportCircleRecommend(
        evenId: String?, first_page_code: String?, current_page_code: String?, first_page_id: String?,
        current_page_id: String?, from_page_code: String?, item_pos: String?, forum_id: String?
    ) = reportCircleRecommend(
        evenId, first_page_code, current_page_code, first_page_id, current_page_id,
        from_page_code, item_pos, forum_id
    )

    /**
     * 发帖按钮点击上报
     */
    @AopKeep
    @GCVarReportPoint
    fun reportCircleDetailsPostClick(
        @ReportId evenId: String?,
        @ReportParam first_page_code: String?,
        @ReportParam current_page_code: String?,
        @ReportParam first_page_id: String?,
        @ReportParam current_page_id: String?,
        @ReportParam first_page_type: String?,
        @ReportParam current_page_type: String?,
        @ReportParam from_page_code: String?,
        @ReportParam from_ass_id: String?
    ) {
    }

    /**
     * 圈子推荐上报
     */
    @AopKeep
    @GCVarReportPoint
    fun reportCircleRecommend(
        @ReportId evenId: String?,
        @ReportParam first_page_code: String?,
        @ReportParam current_page_code: String?,
        @ReportParam first_page_id: String?,
        @ReportParam current_page_id: String?,
        @ReportParam from_page_code: String?,
        @ReportParam item_pos: String?,
        @ReportParam forum_id: String?
    ) {
    }

    companion object {
        private const val TAG = "CommunityCircleListFrag"

        /**
         * A null pageId is stored as -1, which differs from the 0 that initParam keeps when there
         * are no arguments at all.
         */
        fun getInstance(
            pageId: Int?,
            reportFragmentParamBean: ReportPageParamBean? = null,
            isFlipper: Boolean = false,
            isShowTopTool: Boolean = true,
        ): CommunityCircleListFragment {
            return CommunityCircleListFragment().apply {
                arguments = Bundle().apply {
                    putInt("key_page_id", pageId ?: -1)
                    putBoolean("key_is_flipper", isFlipper)
                    putBoolean("key_is_show_top_tool", isShowTopTool)
                    putSerializable("report_page_param_bean", reportFragmentParamBean)
                }
            }
        }

        /**
         * 顶部区域（状态栏与圈子tab栏）高度，圈子详情页与论坛首页据此留出顶部间距
         */
        fun getTopContainerHeight(activity: FragmentActivity?): Int {
            // Example: if the dimension resolves to 168 px and the top bar is 72 px, the result is
            // 240. Outside a BaseUIActivity, only the dimension counts.
            val topBarHeight = (activity as? BaseUIActivity<*, *>)?.getPageTopBarStatusBarHeight() ?: 0
            return AppContext.appContext.resources.getDimensionPixelSize(R.dimen.compat_width_height_56dp) + topBarHeight
        }

        /**
         * A null response becomes an empty one, so the forum home tab, its page and the add tab
         * still appear.
         */
        @JvmStatic
        fun onCircleListResp(fragment: CommunityCircleListFragment, resp: CommunityCircleListResp?) {
            // The tabs and pages are rebuilt after the current frame, once the pager is laid out.
            fragment.binding.viewPager.post { applyCircleListResult(fragment, resp ?: CommunityCircleListResp()) }
        }

        /**
         * 圈子列表返回：论坛首页tab + 已加入的圈子 + 加圈入口，页面与tab一一对应（加圈入口无页面）
         */
        @JvmStatic
        fun applyCircleListResult(fragment: CommunityCircleListFragment, resp: CommunityCircleListResp) {
            // The posted task may run after the view is destroyed, so it stops when the binding is
            // gone.
            if (!fragment.bindingIsInitialized()) return
            val circles = resp.gameCircleList ?: ArrayList()
            val tabs = ArrayList<CommunityCircleBean>()
            val pages = ArrayList<CircleListFragmentPagerAdapter.CircleDetailBean>()
            tabs.add(CommunityCircleBean().apply { isForumHomePage = true })
            // Page 0, the forum home, has index 0 and an empty forum id, matching tab 0.
            pages.add(CircleListFragmentPagerAdapter.CircleDetailBean(0, "", fragment.pageId, false, true, false, false))
            circles.forEach {
                pages.add(
                    CircleListFragmentPagerAdapter.CircleDetailBean(
                        tabs.size, it.forumId ?: "", fragment.pageId, false, true, false
                    )
                )
                tabs.add(it)
            }
            // The add tab is appended after all pages, so it has no page and the pager holds one
            // item fewer than the tab row.
            tabs.add(CommunityCircleBean().apply { isAddIcon = true })
            // Old page fragments are removed from the pager before the new descriptions are set,
            // and then the tabs are replaced to match.
            fragment.mPagerAdapter?.removeAllPages(fragment.binding.viewPager)
            fragment.mPagerAdapter?.setData(pages)
            fragment.mCircleTopTabAdapter?.setList(tabs)
            fragment.showContentView()
            // A circle just added or moved is opened, otherwise the circle the icon shows.
            val jumpForumId = fragment.mJumpForumId
            // The jump target is used only once. Clearing it means a later refresh falls back to
            // the helper's choice.
            fragment.mJumpForumId = null
            // Example: with circles A, B and C and a jump to B, jumpIndex is 1 and the page is 2.
            // An id not in the list gives -1 and falls through. No circles gives page 0, the forum
            // home. Otherwise the page is the helper's index plus one, which skips the home page.
            val jumpIndex = if (jumpForumId.isNullOrEmpty()) -1 else circles.indexOfFirst { it.forumId == jumpForumId }
            val index = if (jumpIndex >= 0) {
                jumpIndex + 1
            } else if (circles.isEmpty()) {
                0
            } else {
                CommunityCircleHelper.getCircleListJumpIndex(circles) + 1
            }
            fragment.binding.viewPager.post { runPostedTask(fragment, index) }
        }

        @JvmStatic
        fun runPostedTask(fragment: CommunityCircleListFragment, index: Int) {
            if (!fragment.bindingIsInitialized()) return
            // isClickTab stays true while setCurrentItem may notify the page change listener, and
            // turns false again after the status bar is set. The page changes without animation.
            fragment.isClickTab = true
            fragment.binding.viewPager.setCurrentItem(index, false)
            // Passing false marks a selection made by code, so tabSelected reports a tab exposure.
            fragment.tabSelected(index, false)
            fragment.switchStatusBar(index)
            fragment.isClickTab = false
        }

        @JvmStatic
        fun onTopTabItemClick(
            fragment: CommunityCircleListFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val bean = fragment.mCircleTopTabAdapter?.getItemOrNull(position) ?: return
            // The add tab only opens the add-circle page and never becomes the selected tab.
            if (bean.isAddIcon == true) {
                fragment.jumpAddCirclePage()
                return
            }
            // Tapping the current tab does nothing: no report and no animation.
            if (position == fragment.binding.viewPager.currentItem) return
            fragment.viewModel.reportTabClick(
                position.toString(), bean.forumId, null, fragment.reportFragmentParamBean
            )
            fragment.isClickTab = true
            // The animation runs from the old selectedIndex to the tapped position, so it must
            // come before tabSelected overwrites selectedIndex.
            fragment.mCircleTopTabAdapter?.tabAnimator(1f, position, fragment.selectedIndex, true)
            fragment.binding.viewPager.setCurrentItem(position, false)
            fragment.tabSelected(position, true)
        }

        @JvmStatic
        fun onIntChanged(fragment: CommunityCircleListFragment, navIndex: Int?) {
            // The main page lets its sub pages load: the current circle page loads its children.
            GCLog.i(TAG, "comSubLazyLoad navIndex=$navIndex")
            if (fragment.bindingIsInitialized()) {
                fragment.disableChildAutoLoad(fragment.binding.viewPager.currentItem, false)
            }
        }

        @JvmStatic
        fun onAiSearchTargetReady(fragment: CommunityCircleListFragment, target: HwImageView) {
            // The AI search icon follows the same flag as the top tool row.
            target.isVisible = fragment.isShowTopTool
        }

        @JvmStatic
        fun onAiSearchBubbleDismissed(fragment: CommunityCircleListFragment) {
            GCLog.i(TAG, "ai search bubble dismissed")
        }

        @JvmStatic
        fun onCircleViewClick(fragment: CommunityCircleListFragment, view: View) {
            // Shows the loading view before requesting again, so the retry layout is replaced at
            // once.
            fragment.showLoadingView()
            fragment.viewModel.getCircleList(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
        }

        @JvmStatic
        fun onCircleButtonClick(fragment: CommunityCircleListFragment, view: View) {
            fragment.jumpAddCirclePage()
        }

        /**
         * 为你推荐跳转论坛：切到论坛首页tab
         */
        @JvmStatic
        fun onTextChanged(fragment: CommunityCircleListFragment, page: String?) {
            // Only the "forum_page" value acts. The forum home tab is found by its flag rather
            // than assumed to be at index 0, and it is selected without animation.
            if (page != "forum_page" || !fragment.bindingIsInitialized()) return
            val index = fragment.mCircleTopTabAdapter?.data?.indexOfFirst { it.isForumHomePage == true } ?: -1
            if (index >= 0) {
                runPostedTask(fragment, index)
            }
        }

        @JvmStatic
        fun onListChanged(fragment: CommunityCircleListFragment, forumIds: List<*>?) {
            onListUpdated(fragment, forumIds)
        }

        /**
         * 已加入的圈子有变化：重新拉取圈子列表，定位到变化的圈子
         */
        @JvmStatic
        fun onListUpdated(fragment: CommunityCircleListFragment, forumIds: List<*>?) {
            // Only the first id is used. A null or empty list, or a first item that is not a
            // String, sets no target, so the refreshed list falls back to the default page.
            fragment.mJumpForumId = forumIds?.firstOrNull() as? String
            fragment.viewModel.getCircleList(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
        }

        @JvmStatic
        fun onArrayListChanged(fragment: CommunityCircleListFragment, forumIds: ArrayList<*>?) {
            onListUpdated(fragment, forumIds)
        }

        /**
         * 再次点击底部社区tab：当前圈子页回到顶部
         */
        @JvmStatic
        fun onFlagChanged(fragment: CommunityCircleListFragment, flag: Boolean?) {
            // Acts only for an explicit true and only while the binding exists. A current page
            // that is not a CommunityCircleDetailsFragment is left alone.
            if (flag != true || !fragment.bindingIsInitialized()) return
            (fragment.getPageFragment(fragment.binding.viewPager.currentItem) as? CommunityCircleDetailsFragment)
                ?.appBarExpanded(true)
        }
    }
}
