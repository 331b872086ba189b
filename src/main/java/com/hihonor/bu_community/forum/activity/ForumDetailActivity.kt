/*
 * Shows one forum's detail screen: a collapsing header with a banner carousel, forum info and a
 * follow button, two sort tabs, a horizontal strip of sub-forum tags, and a post list run through
 * ComListPageHelper. initParam copies the forum id from the intent into the view model, initView
 * wires the views, and initData asks the view model for the detail. The forumDetailData observer
 * then fills the header, tags, banners and first page of posts through setData. Later pages and
 * any tab or tag change go through getForumPostList and arrive in the forumPostData observer. The
 * view model's tagId, currentType and forumBean are the state these actions share, and onNewIntent
 * resets them before rerunning the init sequence.
 */
package com.hihonor.bu_community.forum.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.SizeF
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.google.android.material.appbar.AppBarLayout
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.CategoryAdapter
import com.hihonor.bu_community.adapter.CommunityPostAdapter
import com.hihonor.bu_community.annotation.NeedLogin
import com.flyjingfish.android_aop_annotation.utils.wovenJoinPoint
import com.hihonor.bu_community.base.BaseCommunityActivity
import com.hihonor.bu_community.databinding.ActivityForumDetailBinding
import com.hihonor.bu_community.forum.viewmodel.ForumDetailDataViewModel
import com.hihonor.bu_community.util.AppJump
import com.hihonor.bu_community.util.PostListHelper
import com.hihonor.bu_community.widget.listener.AppBarStateChangeListener
import com.hihonor.gamecenter.base_net.bean.Banner
import com.hihonor.gamecenter.base_net.bean.BannerImageBean
import com.hihonor.gamecenter.base_net.bean.ForumDetailBean
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_net.bean.SubForums
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.layoutManager.WrapLinearLayoutManager
import com.hihonor.gamecenter.bu_base.bean.FollowChangeBean
import com.hihonor.gamecenter.bu_base.ext.setStatusBarTransparent
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel.GetListDataType
import com.hihonor.gamecenter.bu_base.uitls.CalendarScheduleHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.SearchLoadingLayout
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarUtils
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.picture.lib.tools.ScreenUtils
import com.hihonor.uikit.hwsubtab.widget.HwSubTab
import com.hihonor.uikit.hwsubtab.widget.HwSubTabListener
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
@Deprecated("deprecated")
class ForumDetailActivity :
    BaseCommunityActivity<ForumDetailDataViewModel, ActivityForumDetailBinding>(),
    HwSubTabListener,
    ComListPageCallback<PostBean, CommunityPostAdapter> {

    /**
     * Assigned only as a side effect of getAdapter, so getAdapter must have run before any other
     * method here touches mAdapter, or the lateinit read throws.
     */
    private lateinit var mAdapter: CommunityPostAdapter
    /**
     * Each call builds a new adapter and also replaces mAdapter with it, so the field always
     * points at the most recently created adapter.
     */
    override fun getAdapter(): CommunityPostAdapter {
        return CommunityPostAdapter(this, binding.forumRecyclerView, hashCode()).apply {
            setReportData(viewModel.getCommReportBean("8810243603"))
            // Narrows the region in which the adapter's play detector treats an item as in view;
            // the two fractions are passed as they stand.
            playDetector?.playArea = SizeF(0.15f, 0.8f)
            mAdapter = this
        }
    }

    /**
     * Created in initView and needed by the forumPostData observer and setData, so initView must
     * run before any data arrives.
     */
    private lateinit var listPageHelper: ComListPageHelper<PostBean, CommunityPostAdapter>
    /**
     * Lazily inflated empty views, kept so they can be reused; onNewIntent detaches and nulls them
     * so the next forum inflates fresh ones.
     */
    private var emptyViewNoData: View? = null

    private var emptyViewLoading: View? = null
    private lateinit var categoryAdapter: CategoryAdapter
    private var fromPageType: String = ""
    private var fromPageId: String = ""
    /**
     * Holds the post list's idle-scroll listener so a repeated initView can remove the old one
     * before adding a new one.
     */
    private var postScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Guards against adding the post item decoration twice when initView runs again from
     * onNewIntent.
     */
    private var isPostDecorationSet = false
    /**
     * Drives the title bar from the header's collapse offset and starts or stops the banner and
     * floating button from the header's state.
     */
    private val appBarStateChangeListener = object : AppBarStateChangeListener() {
        override fun onOffsetChanged(state: State?, offset: Float, verticalOffset: Int) {
            // The threshold splits the two title looks: an offset of 0.1 keeps the open style,
            // while 0.5 switches to the closed style and also sets the title and mask alpha to
            // 0.5.
            if (offset > 0.2) {
                switchTitleState(isOpen = false)
            } else {
                switchTitleState(isOpen = true)
            }
            topBarBinding?.tvTitle?.alpha = offset
            topBarBinding?.vMask?.alpha = offset
        }

        override fun onStateChanged(
            appBarLayout: AppBarLayout,
            state: State
        ) {
            // Only the fully collapsed and fully expanded states change anything; intermediate
            // states fall through to the empty branch.
            when (state) {
                State.COLLAPSED -> {
                    binding.bannerView.stopRoll()
                    binding.fabBtn.visibility = View.VISIBLE
                }
                State.EXPANDED -> {
                    // The banner only rolls again if setData marked it loopable, which needs more
                    // than one banner.
                    if (binding.bannerView.isLoopable) {
                        binding.bannerView.startRoll()
                    }
                    // When the column helper reports type 2 the floating button is hidden while
                    // expanded; every other column type shows it.
                    if (UIColumnHelper.columnType == 2) {
                        binding.fabBtn.visibility = View.INVISIBLE
                    } else {
                        binding.fabBtn.visibility = View.VISIBLE
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Extra fields for the visit report; fromPageType and fromPageId hold whatever onResume last
     * copied from the page parameters, and stay empty before the first onResume.
     */
    override fun addSpecialReportVisitParam(): LinkedHashMap<String, String> {
        val map = LinkedHashMap<String, String>()
        map["forum_id"] = viewModel.forumId
        map["from_page_type"] = fromPageType
        map["from_page_id"] = fromPageId
        map["from_ass_id"] = previousAssCode
        return map
    }

    override fun getLayoutId() = R.layout.activity_forum_detail

    /**
     * Returns true whether or not an intent is present; without an intent the view model keeps its
     * previous forum id.
     */
    override fun initParam(): Boolean {
        intent?.let {
            // toString on a missing extra yields the text "null", and onNewIntent compares ids in
            // the same way.
            viewModel.forumId = it.getStringExtra("forumId").toString()
            viewModel.previousPageCode = previousPageCode
            viewModel.previousAssCode = previousAssCode
            viewModel.previousAssId = previousAssId
        }
        return true
    }

    /**
     * Also rerun from onNewIntent, which is why the scroll listener is swapped rather than added
     * and the decoration is guarded by a flag.
     */
    override fun initView() {
        listPageHelper = ComListPageHelper(viewModel, this, this, false, false)
        binding.activity = this
        // status
        val height = ScreenUtils.getStatusBarHeight(this)
            .plus(resources.getDimensionPixelSize(R.dimen.hwsubtab_height))
        // The toolbar gets the status bar height plus one sub-tab height; for example a 24 px
        // status bar and a 48 px tab height give 72 px, applied to both the toolbar and the title
        // layout.
        binding.toolbar.layoutParams.height = height
        titleShow?.getToolBarLayout()?.layoutParams?.height = height
        setTitleMaskAlpha(0f)
        showBackNavBtn(true, R.drawable.title_icsvg_public_toolbar_previous, R.color.color_white_p_10)
        setStatusBarTransparent(dark = false)

        // Removes any listener from a previous initView so exposure is not reported twice per idle
        // scroll.
        postScrollListener?.let { binding.forumRecyclerView.removeOnScrollListener(it) }
        binding.forumRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Exposure is reported only once scrolling stops, using the adapter's current
                // data.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.reportPostExposure(binding.forumRecyclerView, mAdapter.data)
                }
            }
        }.also { postScrollListener = it })
        initIndicator()
        initCategoryAdapter()
        initBanner()
        binding.appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener)
        if (!isPostDecorationSet) {
            PostListHelper.setItemDecoration(binding.forumRecyclerView)
            isPostDecorationSet = true
        }
        binding.fabBtn.setViewBlurEnable(true)
    }

    /**
     * Maps each banner's image and title into one carousel entry, with num fixed at 0; the list
     * keeps banner order, so a carousel position indexes the matching banner in initBanner.
     */
    private fun getBannerUrlList(bannerList: List<Banner>): List<BannerImageBean> {
        val list = arrayListOf<BannerImageBean>()
        for (banner in bannerList) {
            list.add(BannerImageBean().apply {
                url = banner.bannerImg
                num = 0
                title = banner.bannerTitle
            })
        }
        return list
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return PostListHelper.getLayoutManager(binding.forumRecyclerView, 0f, 12f)
    }

    override fun getTopbarStyle() = BaseUIActivity.TOPBAR_STYLE.OVERLAY

    override fun getActivityTitle() = getString(R.string.gc_forum_details)

    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout? {
        return null
    }

    /**
     * Turns off overscroll and physical fling on every call before handing the list to the caller.
     */
    override fun getRecyclerView(): HwRecyclerView {
        binding.forumRecyclerView.enableOverScroll(false)
        binding.forumRecyclerView.enablePhysicalFling(false)
        return binding.forumRecyclerView
    }

    override fun supportBlurTopAndBottomBar(): Boolean {
        return false
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    /**
     * Wires the three view model streams: forum detail feeds setData, post pages feed the list
     * helper, and follow results update the header and notify other screens.
     */
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.forumDetailData.observe(
            this
        ) {
            // The detail value is force-unwrapped, so a null posted to forumDetailData throws
            // here.
            setData(it!!)
        }
        viewModel.forumPostData.observe(
            this
        ) {
            // The helper receives every page first; the rest of this block applies only to pull or
            // page refresh, so load-more results stop after this call.
            listPageHelper.setListData(it.topics, it.getListDataType)
            if (!viewModel.isPullOrPageRefresh(it.getListDataType)) {
                return@observe
            }
            // A refreshed non-empty list scrolls to the top and reports exposure after 300 ms,
            // presumably once items are laid out; an empty refresh shows the no-data view instead.
            if (!it.topics.isNullOrEmpty()) {
                binding.forumRecyclerView.scrollToPosition(0)
                binding.forumRecyclerView.postDelayed({
                    viewModel.reportPostExposure(binding.forumRecyclerView, mAdapter.data)
                }, 300)
            } else {
                setRecyclerViewEmptyViewNoData()
            }
        }
        viewModel.followResult.observe(this) {
            // Re-enabled on every result, which undoes the disable in followForumOriginal whether
            // or not the status changed.
            binding.tvFollow.isEnabled = true
            val forumInfo = viewModel.forumBean ?: return@observe
            // A true result maps to status 1 and false to 0; if that equals the stored status
            // nothing is rebound or posted.
            val status = if (it) 1 else 0
            if (status == forumInfo.followStatus) {
                return@observe
            }
            forumInfo.run {
                this.followStatus = status
                binding.forumBean = this
                val followChangeBean =
                    FollowChangeBean(
                        viewModel.forumId,
                        status.toString(),
                        this@ForumDetailActivity.hashCode()
                    )
                // Other screens receive the forum id, the new status as text and this activity's
                // hashCode under the "forum_follow_change" event.
                XEventBus.post("forum_follow_change", followChangeBean)
            }
        }
    }

    override fun initData() {
        viewModel.getForumDetailData(GetListDataType.PAGE_REFRESH)
    }

    override fun setStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .navigationBarColor(R.color.magic_color_bg_cardview)
            .statusBarDarkFont(!ImmersionBarUtils.isDarkMode())
            .navigationBarDarkIcon(!ImmersionBarUtils.isDarkMode())
            .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .init()
    }

    /**
     * Next pages come only from getForumPostList; the detail request is used for full refreshes.
     */
    override fun onLoadMore() {
        super.onLoadMore()
        viewModel.getForumPostList(GetListDataType.LOAD_MORE)
    }

    /**
     * Playback is stopped before the reload replaces the list items.
     */
    override fun onRefresh() {
        super.onRefresh()
        mAdapter.stopPlay()
        viewModel.getForumDetailData(GetListDataType.PULL_REFRESH)
    }

    /**
     * A login change reloads the whole forum detail as a page refresh, since follow state and
     * posts may differ per account.
     */
    override fun onLoginStatusChange(isLogin: Boolean) {
        super.onLoginStatusChange(isLogin)
        mAdapter.stopPlay()
        viewModel.getForumDetailData(GetListDataType.PAGE_REFRESH)
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.getForumDetailData(GetListDataType.PAGE_REFRESH)
    }

    /**
     * 跳转到发帖页面
     */
    @AopKeep
    @NeedLogin
    fun jumpSendPost() {
        // Hands the call to wovenJoinPoint, naming jumpSendPostOriginal as the target method; the
        // post page is opened there.
        wovenJoinPoint("jumpSendPost", this, "jumpSendPostOriginal", ForumDetailActivity::class.java)
            .apply { setArgs(arrayOf<Any?>(), ForumDetailJumpSendPostInvoker()) }.execute()
    }

    /**
     * Opens the post editor for the current forum and category, then reports the click;
     * forumCategoryId is whatever setData last stored.
     */
    fun jumpSendPostOriginal() {
        SendPostActivity.start(
            this, viewModel.forumId, viewModel.forumCategoryId,
            ReportPageCode.ForumDetails.code, "F37", "F37"
        )
        viewModel.reportSendPostClick()
    }

    private fun initBanner() {
        binding.viewImageShadowTop.background =
            getDrawable(R.drawable.shape_gradient_black_p0_black_p50_angle_90)
        // The click position indexes the banners of the latest detail value, matching the order
        // getBannerUrlList used when filling the carousel.
        binding.bannerView.setOnHeaderViewClickListener { position ->
            val forumDetailData = viewModel.forumDetailData.value
            val mBanners = forumDetailData?.forumBanner?.banners
            // Nothing happens when the activity check fails or the current detail has no banners.
            if (ContextUtils.assertValidRequest(this) && !mBanners.isNullOrEmpty()) {
                val banner = mBanners[position]
                // Sets the shared report parameter before jumping so the jump is reported with
                // this value.
                XReportParams.AssParams.ass_id = "F02"
                AppJump.jumpTo(this, banner, ReportPageCode.ForumDetails)
            }
        }
    }

    private fun initCategoryAdapter() {
        categoryAdapter = CategoryAdapter()
        binding.categoryRecyclerView.layoutManager =
            WrapLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.categoryRecyclerView.adapter = categoryAdapter
        // Selecting a tag clears the list, moves the selection mark, stores the tag id in the view
        // model and reloads the posts for that tag.
        categoryAdapter.setOnItemClickListener { adapter, _, position ->
            val subForumsTagBean = categoryAdapter.getItem(position)
            // Tapping the tag that is already current does nothing, so no reload happens.
            if (viewModel.tagId == subForumsTagBean.subForumsId) {
                return@setOnItemClickListener
            }
            setRecyclerViewEmptyViewLoading()
            mAdapter.setList(null)
            adapter.data.forEach {
                // 将选中置true的设置成非选中
                (it as SubForums).isSelected = false
            }
            mAdapter.stopPlay()
            subForumsTagBean.isSelected = true
            // The "All" entry built in setData has an empty id, so selecting it sets tagId to ""
            // as well.
            viewModel.tagId = subForumsTagBean.subForumsId ?: ""
            // Collapsing the header keeps the list area in view while the loading view is shown.
            binding.appBarLayout.setExpanded(false)

            adapter.notifyDataSetChanged()
            RecyclerViewHelper.recyclerViewItemCenter(binding.categoryRecyclerView, position)
            viewModel.getForumPostList(GetListDataType.PULL_REFRESH)
        }
        binding.categoryRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Each edge border is shown only when the strip cannot scroll further that way; at
                // the far left the start border is visible, and after scrolling right it hides.
                binding.startBorderView.visibility =
                    if (recyclerView.canScrollHorizontally(-1)) View.GONE else View.VISIBLE
                binding.endBorderView.visibility =
                    if (recyclerView.canScrollHorizontally(1)) View.GONE else View.VISIBLE
            }
        })
    }

    /**
     * Always builds two tabs, so the hide branch for one or fewer tabs is not reached here.
     */
    private fun initIndicator() {
        val tabList = arrayListOf<String>()
        tabList.add(getString(R.string.popular))
        tabList.add(getString(R.string.latest))
        binding.indicatorContainer.removeAllSubTabs()
        if (tabList.size <= 1) {
            binding.indicatorContainer.visibility = View.GONE
            return
        }
        // The third argument selects only the tab at index 0, so the first tab starts selected.
        for (i in tabList.indices) {
            binding.indicatorContainer.addSubTab(
                binding.indicatorContainer.newSubTab(
                    tabList[i],
                    this,
                    i
                ), i, i == 0
            )
        }
    }

    override fun onSubTabSelected(subTab: HwSubTab?, transaction: FragmentTransaction?) {
        // Any scroll in progress is stopped first. A tab selection that arrives while the list is
        // computing layout is dropped, not deferred. Clearing the adapter mid-layout is avoided this way.
        binding.forumRecyclerView.stopScroll()
        if (binding.forumRecyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE ||
            binding.forumRecyclerView.isComputingLayout
        ) {
            return
        }
        // A null tab is treated as the first tab.
        tabClick(subTab?.position ?: 0)
    }

    /**
     * TAB点击
     */
    private fun tabClick(pos: Int) {
        // Maps the tab position to the view model's sort type: 0 becomes "1" and any other
        // position "2"; the list is cleared and reloaded as a pull refresh.
        binding.appBarLayout.setExpanded(false)
        if (pos == 0) {
            viewModel.currentType = "1"
        } else {
            viewModel.currentType = "2"
        }
        mAdapter.stopPlay()
        setRecyclerViewEmptyViewLoading()
        mAdapter.setList(null)
        viewModel.getForumPostList(GetListDataType.PULL_REFRESH)
    }

    override fun onSubTabReselected(subTab: HwSubTab?, transaction: FragmentTransaction?) = Unit

    override fun onSubTabUnselected(subTab: HwSubTab?, transaction: FragmentTransaction?) = Unit

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The helper returns the index of a post changed by the returned result, or a negative value
     * when none matches; only a match is redrawn.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val position = PostListHelper.onActivityResult(requestCode, resultCode, data, mAdapter.data)
        if (position > -1) {
            mAdapter.notifyItemChanged(position)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mAdapter.onConfigurationChanged()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // The banner is stopped on resume; it rolls again only when the header reaches the
        // expanded state or setData runs.
        binding.bannerView.stopRoll()
        // Marks this page as current and first page, and captures the origin page fields that
        // addSpecialReportVisitParam and onPause read.
        XReportParams.PagesParams.apply {
            this.current_page_type = "F24"
            this.first_page_type = "F24"
            fromPageType = this.from_page_type
            fromPageId = this.from_page_id
        }
        viewModel.reportVisit()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
        binding.bannerView.stopRoll()
    }

    override fun onPause() {
        super.onPause()
        // Reports the visible time with the origin fields captured in the last onResume.
        viewModel.reportTime(
            visibleTime,
            "F24",
            "",
            "F24",
            "",
            fromPageType,
            fromPageId
        )
    }

    /**
     * The offset listener is removed and the banner and adapter released before the base class
     * tears down.
     */
    override fun onDestroy() {
        binding.appBarLayout.removeOnOffsetChangedListener(appBarStateChangeListener)
        binding.bannerView.destroy()
        mAdapter.clean()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reopening with the same forum id keeps the current screen untouched.
        if (intent?.getStringExtra("forumId").toString() == viewModel.forumId) {
            return
        }
        // The cached empty views are detached from their parents and dropped, so the next forum
        // starts without stale empty views.
        emptyViewNoData?.parent?.run {
            (this as? ViewGroup)?.removeAllViews()
        }
        emptyViewLoading?.parent?.run {
            (this as? ViewGroup)?.removeAllViews()
        }
        mAdapter.removeEmptyView()
        emptyViewNoData = null
        emptyViewLoading = null
        // The view model's forum type, sort type and tag are reset to their starting values before
        // initParam reads the new forum id and the init sequence runs again.
        viewModel.forumType = "0"
        viewModel.currentType = "1"
        viewModel.tagId = ""
        setIntent(intent)
        initParam()
        initView()
        initData()
    }

    /**
     * Fills the header, tag strip, banner carousel and first page of posts from one detail
     * response, and stops any refresh indicator first.
     */
    private fun setData(forumDetailBean: ForumDetailBean) {
        listPageHelper.stopRefresh()
        binding.appBarLayout.setExpanded(true)

        val categoryList = forumDetailBean.forumDetail.categoryList
        // Only the first forum of the first category is used; if either list is empty, the header
        // data, forumBean and category id keep their previous values.
        if (!categoryList.isNullOrEmpty() && !categoryList[0].forumList.isNullOrEmpty()) {
            val forum = categoryList[0].forumList!![0]
            binding.forumBean = forum
            viewModel.forumBean = forum
            viewModel.forumCategoryId =
                forumDetailBean.forumDetail.categoryList!![0].categoryId.toString()
            viewModel.forumName = forum.forumName ?: ""
            // The plural form is picked from totalPost parsed as an integer, while the displayed
            // text is the raw string, or "0" when it is missing.
            val forumInfo = resources.getQuantityString(
                R.plurals.forum_info_1,
                StringUtil.parseInt(forum.totalPost),
                forum.totalPost ?: "0"
            )
            val followingInfo =
                resources.getQuantityString(
                    R.plurals.forum_info_2,
                    forum.followers ?: 0,
                    forum.followers ?: 0
                )
            binding.followingsView.contentDescription =
                getString(R.string.forum_info, forumInfo, followingInfo)
        }

        // Without a sub-forum list the tag strip keeps its previous items.
        val subForumList = forumDetailBean.forumTagCategory.subForums
        if (subForumList != null) {
            binding.categoryRecyclerView.scrollToPosition(0)
            val subForumsTagAll = SubForums().apply {
                name = getString(R.string.all)
                subForumsId = ""
            }
            // An "All" entry with an empty id is inserted at the front of the response's own list.
            subForumList.add(0, subForumsTagAll)
            // With a stored tag, the entry whose id matches is selected; if none matches, "All" is
            // selected. For example tagId "" or an id missing from the new list both select "All".
            if (viewModel.tagId.isNotEmpty()) {
                var isSelected = false
                subForumList.forEach {
                    if (it.subForumsId == viewModel.tagId) {
                        it.isSelected = true
                        isSelected = true
                    }
                }
                if (!isSelected) {
                    subForumsTagAll.isSelected = true
                }
            } else {
                subForumsTagAll.isSelected = true
            }
            categoryAdapter.setList(subForumList)
        }

        // 顶部轮播图
        val banners = forumDetailBean.forumBanner.banners
        // Looping and rolling need at least two banners; one banner shows still and zero banners
        // show an empty carousel on a divider-coloured background.
        binding.bannerView.isLoopable = !banners.isNullOrEmpty() && banners.size > 1
        if (!banners.isNullOrEmpty()) {
            binding.bannerView.visibility = View.VISIBLE
            binding.bannerView.setImgUrlData(getBannerUrlList(banners), true)
        } else {
            binding.bannerView.visibility = View.VISIBLE
            binding.bannerView.setImgUrlData(null, true)
            binding.bannerView.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.magic_color_subheader_divider
                )
            )
        }

        if (!banners.isNullOrEmpty() && banners.size > 1) {
            binding.bannerView.startRoll()
        } else {
            binding.bannerView.stopRoll()
        }
        // 帖子列表
        val topics = forumDetailBean.forumPostList.topics
        // Posts are set directly here, not through the list helper; an empty or missing list
        // clears the adapter and shows the no-data view.
        if (!topics.isNullOrEmpty()) {
            binding.forumRecyclerView.scrollToPosition(0)
            mAdapter.setList(topics)
            binding.forumRecyclerView.postDelayed({
                viewModel.reportPostExposure(binding.forumRecyclerView, mAdapter.data)
            }, 300)
        } else {
            mAdapter.setList(null)
            setRecyclerViewEmptyViewNoData()
        }
    }

    /**
     * 加载中页面
     */
    private fun setRecyclerViewEmptyViewLoading() {
        // Inflated once with the adapter's empty layout as parent for layout params, then reused
        // on every later call.
        if (emptyViewLoading == null) {
            emptyViewLoading =
                LayoutInflater.from(this).inflate(R.layout.progress_bar_intern, mAdapter.emptyLayout, false)
            (emptyViewLoading as View).findViewById<SearchLoadingLayout>(R.id.view_loading)
                .setPadding(0, 0, 0, SizeHelper.dp2px(300f))
        }
        // The view is detached from its current parent first, since a view that still has a parent
        // cannot become the adapter's empty view.
        emptyViewLoading?.run {
            (parent as? ViewGroup)?.removeAllViews()
            visibility = View.VISIBLE
            mAdapter.setEmptyView(this)
        }
    }

    /**
     * 无数据时空页面
     */
    private fun setRecyclerViewEmptyViewNoData() {
        // Inflated once and reused; its click handler shows the loading view and requests a fresh
        // first page of posts.
        if (emptyViewNoData == null) {
            emptyViewNoData =
                LayoutInflater.from(this).inflate(R.layout.page_retry_empty_view, mAdapter.emptyLayout, false)
            emptyViewNoData?.findViewById<View>(R.id.empty_refresh_btn)
                ?.setPadding(0, 0, 0, SizeHelper.dp2px(300f))
            emptyViewNoData?.setOnClickListener {
                setRecyclerViewEmptyViewLoading()
                viewModel.getForumPostList(GetListDataType.PULL_REFRESH)
            }
        }
        // Detached from any previous parent before being set, for the same reason as the loading
        // view.
        emptyViewNoData?.run {
            (parent as? ViewGroup)?.removeAllViews()
            mAdapter.setEmptyView(this)
        }
    }

    /**
     * 无网页面
     */
    private fun setRecyclerViewEmptyViewNoNetWork() {
        mAdapter.setEmptyView(R.layout.network_unglivable_view)
    }

    /**
     * 状态栏切换
     * @param isOpen Boolean
     */
    private fun switchTitleState(isOpen: Boolean) {
        // Does nothing when there is no title area to restyle.
        titleShow ?: return
        if (isOpen) {
            // 白
            showBackNavBtn(true, R.drawable.title_icsvg_public_toolbar_previous, R.color.color_white_p_14)
        } else {
            // 黑
            setTitleTextColor(ContextCompat.getColor(AppContext.appContext, R.color.common_color_black))
            showBackNavBtn(true, R.drawable.title_icsvg_public_toolbar_previous, R.color.color_black_p_11)
        }
        val isDarkMode = ImmersionBarHelper.isDarkMode(this)
        // Dark status bar icons are asked for only when the title is closed and the app is not in
        // dark mode; an open title or dark mode always gives light icons.
        setStatusBarTransparent(dark = when {
            (isOpen || isDarkMode) -> false
            else -> !isDarkMode
        })
    }

    @AopKeep
    @NeedLogin
    fun followForum() {
        // Hands the call to wovenJoinPoint, naming followForumOriginal as the target method; the
        // follow toggle runs there.
        wovenJoinPoint("followForum", this, "followForumOriginal", ForumDetailActivity::class.java)
            .apply { setArgs(arrayOf<Any?>(), ForumDetailFollowForumInvoker()) }.execute()
    }

    /**
     * Does nothing until setData has stored a forum; otherwise the button stays disabled until the
     * followResult observer re-enables it.
     */
    fun followForumOriginal() {
        viewModel.forumBean?.let { forum ->
            binding.tvFollow.isEnabled = false
            // 先做日历权限检查，两种结果都继续关注/取消关注
            CalendarScheduleHelper.permissionCheck(this, { _ ->
                viewModel.followForum(!forum.isFollowing)
            }, {
                // The request always asks for the opposite of the forum's current following flag,
                // whatever the permission check returns.
                viewModel.followForum(!forum.isFollowing)
            }, false)
        }
    }
}
