/*
 * Shows the logged-in user's feed of community posts and switches to an overlay when the user is
 * logged out or the feed comes back empty. Lazy load, refresh, load-more, retry and login changes
 * all call viewModel.getForYouPost with a list type. The results come back through
 * forYouPostBeanList into onForYouListChanged. That method either shows the overlay or passes the
 * list to the ComListPageHelper built in initView. The overlay is a ForYouEmptyViewBinding added
 * to layoutContent and tracked in mEmptyBinding; while it shows, the swipe layout and the fab
 * group stay hidden. onVisible stores the report page params that onInvisible later sends with the
 * stay-time report, and exposure is reported on idle scroll and after each refresh.
 */
package com.hihonor.bu_community.forum.fragment

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.CommunityPostAdapter
import com.hihonor.bu_community.base.BaseCommunityFragment
import com.hihonor.bu_community.databinding.ForYouEmptyViewBinding
import com.hihonor.bu_community.forum.activity.HotPostActivity
import com.hihonor.bu_community.forum.viewmodel.CommunityForYouDataViewModel
import com.hihonor.bu_community.net.login.CommunityLoginHelper
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.bu_community.util.CommunityPageHelper
import com.hihonor.bu_community.util.CommunitySPHelper
import com.hihonor.bu_community.util.PostListHelper
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager
import com.hihonor.gamecenter.bu_base.bean.MainTabNotifyDotBean
import com.hihonor.gamecenter.bu_base.databinding.ComListBtnLayoutBinding
import com.hihonor.gamecenter.bu_base.ext.OnScrollStateChangedListener
import com.hihonor.gamecenter.bu_base.ext.initScrollListenerWithSearchAnimation
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.XTimeReportManager
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class CommunityForYouFragment :
    BaseCommunityFragment<CommunityForYouDataViewModel, ComListBtnLayoutBinding>(),
    ComListPageCallback<PostBean, CommunityPostAdapter> {

    /**
     * Assigned only in getAdapter, and every other use assumes that has already run; reading it
     * earlier throws because it is lateinit.
     */
    private lateinit var mAdapter: CommunityPostAdapter
    /**
     * Created in initView, so onForYouListChanged relies on initView having run before the first
     * emission.
     */
    private lateinit var mListPageHelper: ComListPageHelper<PostBean, CommunityPostAdapter>
    /**
     * Read from the "key_page_id" argument and defaults to -1; getAdapter treats any value of 0 or
     * below as no page id.
     */
    private var mPageId: Int = -1
    /**
     * Set in initParam to "F33" only when the first page code is PopularPost, otherwise empty; it
     * goes to the adapter and to every exposure report.
     */
    private var mFromAssId: String? = ""
    /**
     * These six fields are captured from XReportParams in onVisible and read back in onInvisible,
     * so the stay-time report uses the params that were current when the page became visible.
     */
    private var mFirstPageType = ""
    private var mFirstPageId = ""
    private var mCurrentPageType = ""
    private var mCurrentPageId = ""
    /**
     * mFromPageId also backs the fromPageId property, which stays empty until the first onVisible.
     */
    private var mFromPageType = ""
    private var mFromPageId = ""
    /**
     * Non-null only between a show*Layout call and removeForYouEmptyBinding; initEmptyLayout also
     * checks that its root is still attached before reusing it.
     */
    private var mEmptyBinding: ForYouEmptyViewBinding? = null
    /**
     * A millisecond delay, used by postDelayed before the fab is repositioned after a
     * configuration change.
     */
    private val mDelaySeconds = 200L

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.com_list_btn_layout

    companion object {
        /**
         * A null pageId is stored as -1, which later makes getAdapter use the fragment's hashCode
         * as the adapter id; a null reportPageParamBean is stored as a null serializable.
         */
        fun getInstance(
            pageId: Int?,
            isNewFramework: Boolean,
            reportPageParamBean: ReportPageParamBean? = null
        ): CommunityForYouFragment {
            val fragment = CommunityForYouFragment()
            val bundle = Bundle().apply {
                putInt("key_page_id", pageId ?: -1)
                putBoolean("is_new_framework", isNewFramework)
                putSerializable("report_page_param_bean", reportPageParamBean)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    /**
     * After a configuration change, the decoration padding and fab margin are recomputed. The fab
     * move is posted with a delay, so it runs later on the view's message queue rather than inside
     * this callback.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setRecyclerItemDecorationPadding(binding.recyclerView)
        binding.fabBtn.postDelayed(
            { changePosition(binding.fabBtn) },
            mDelaySeconds
        )
        mAdapter.onConfigurationChanged()
        // The third argument is true unless the host is HotPostActivity, and every margin update
        // in this file passes it the same way.
        PostListHelper.setFabBtnBottomMargin(activity, binding.fabBtn, activity !is HotPostActivity)
    }

    /**
     * Playback stops before the request. When logged out, the login overlay replaces the list and
     * no request is sent.
     */
    override fun onRefresh() {
        super<ComListPageCallback>.onRefresh()
        mAdapter.stopPlay()
        if (!CommunityLoginHelper.isLogined()) {
            showLoginLayout()
            return
        }
        viewModel.getForYouPost(BaseDataViewModel.GetListDataType.PULL_REFRESH)
    }

    /**
     * No login check here, unlike refresh and retry.
     */
    override fun onLoadMore() {
        super<ComListPageCallback>.onLoadMore()
        viewModel.getForYouPost(BaseDataViewModel.GetListDataType.LOAD_MORE)
    }

    /**
     * Arguments are read before super.initParam runs; if the key is missing, mPageId keeps -1.
     */
    override fun initParam() {
        arguments?.let {
            mPageId = it.getInt("key_page_id", mPageId)
        }
        mFromAssId =
            if (ReportArgsHelper.first_page_code == ReportPageCode.PopularPost.code) "F33" else ""
        super.initParam()
    }

    /**
     * Example: mPageId 7 gives the adapter id 7, while -1 or 0 gives hashCode(). The report bean
     * starts from the global first page code, and its current page code is then set to Attention.
     */
    override fun getAdapter(): CommunityPostAdapter {
        mAdapter = CommunityPostAdapter(
            this,
            binding.recyclerView,
            if (mPageId <= 0) hashCode() else mPageId,
        )
        val bean = CommReportBean(
            "8810223603", ReportArgsHelper.first_page_code
        )
        mAdapter.setFromAssId(mFromAssId ?: "")
        bean.current_page_code = ReportPageCode.Attention.code
        mAdapter.setReportData(bean)
        mAdapter.isShowIP = false
        mAdapter.isShowForumName = true
        return mAdapter
    }

    override fun getRecyclerView(): HwRecyclerView {
        return binding.recyclerView
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return PostListHelper.getLayoutManager(binding.recyclerView)
    }

    /**
     * The page always reports itself as the Attention page code, whatever screen hosts it.
     */
    override val currentPageCode: String
        get() {
            return ReportPageCode.Attention.code
        }

    override val fromPageId: String
        get() {
            return mFromPageId
        }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    /**
     * These overrides call the ComListPageCallback defaults explicitly; Kotlin requires super<...>
     * to pick one when more than one supertype provides the member.
     */
    override fun isEnableRegionCompat(): Boolean {
        return super<ComListPageCallback>.isEnableRegionCompat()
    }

    override fun onItemClick(bean: PostBean, position: Int) {
        super<ComListPageCallback>.onItemClick(bean, position)
    }

    override fun onItemChildClick(bean: PostBean, childView: View, position: Int) {
        super<ComListPageCallback>.onItemChildClick(bean, childView, position)
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // The observer is bound to the fragment itself as lifecycle owner.
        viewModel.forYouPostBeanList.observe(this) {
            onForYouListChanged(it)
        }
    }

    override fun initView() {
        super.initView()
        mListPageHelper = ComListPageHelper(viewModel, this, this, false, false, false, null, true)
        binding.recyclerView.initScrollListenerWithSearchAnimation(
            mainShareViewModel,
            onScrollStateChangedListener = object : OnScrollStateChangedListener {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Exposure is reported only when scrolling settles into the idle state, using
                    // the adapter's current data.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        viewModel.reportPostExposure(
                            recyclerView, mAdapter.data, mFromAssId
                        )
                    }
                }
            })
        DeviceCompatUtils.regionCompat(binding.recyclerView)
        // With an attached activity and no network, a toast appears and the post editor is not
        // opened.
        binding.fabBtn.setOnClickListener {
            if (activity != null && !NetworkHelper.isNetAvailable()) {
                showToast(R.string.upsdk_no_available_network_prompt_toast)
                return@setOnClickListener
            }
            jumpSendPost()
        }
        PostListHelper.setItemDecoration(binding.recyclerView)
        setRecyclerItemDecorationPadding(binding.recyclerView)
        // The fab group stays hidden until onForYouListChanged receives the first list.
        binding.groupFab.visibility = View.GONE
        binding.fabBtn.setViewBlurEnable(true)
    }

    private fun onForYouListChanged(list: List<PostBean>?) {
        // Only pull or page refresh results can switch to the not-following overlay. An empty
        // refresh shows it and returns before setListData. A non-empty refresh removes any
        // overlay. Load-more results skip this check and go straight to setListData, even when
        // null or empty.
        if (viewModel.isPullOrPageRefresh()) {
            if (list.isNullOrEmpty()) {
                showNotFollowingLayout()
                return
            } else {
                removeForYouEmptyBinding()
            }
        }
        binding.groupFab.visibility = View.VISIBLE
        PostListHelper.setFabBtnBottomMargin(activity, binding.fabBtn, activity !is HotPostActivity)
        mListPageHelper.setListData(list, null)
        // After a refresh, exposure is reported 200 ms later, so the newly bound rows can be laid
        // out first.
        if (viewModel.isPullOrPageRefresh()) {
            binding.recyclerView.postDelayed(
                { reportExposureDelayed() }, 200L
            )
        }
    }

    private fun reportExposureDelayed() {
        viewModel.reportPostExposure(binding.recyclerView, mAdapter.data, mFromAssId)
    }

    private fun jumpSendPost() {
        // The click is reported first, then the fab's own edit handling runs.
        viewModel.reportSendPostClick()
        binding.fabBtn.dealEditClick()
    }

    override fun isEnabledSwipeRefresh(): Boolean {
        // Swipe refresh, like auto blur below, is enabled only when hosted by HotPostActivity.
        return activity is HotPostActivity
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // PostListHelper returns the index of the post changed by the returning screen, or -1;
        // only that row is rebound.
        val position =
            PostListHelper.onActivityResult(requestCode, resultCode, data, mAdapter.data)
        if (position > -1) {
            mAdapter.notifyItemChanged(position)
        }
    }

    override fun isAutoBindBlur(): Boolean {
        return activity is HotPostActivity
    }

    /**
     * The visible duration is reported twice, once as a community event and once as page stay time
     * with the params captured in onVisible. Video detection is then paused, and the exposure map
     * is cleared so items count again on the next visit.
     */
    override fun onInvisible() {
        super.onInvisible()
        CommReportManager.report(
            CommReportBean(
                "8810220045",
                ReportPageCode.Attention.code,
                visibleTime
            )
        )
        XTimeReportManager.reportPageStayTime(
            visibleTime,
            mFirstPageType,
            mFirstPageId,
            mCurrentPageType,
            mCurrentPageId,
            mFromPageType,
            mFromPageId
        )
        mAdapter.playDetector?.onInvisible()
        viewModel.clearExposureMap()
    }

    /**
     * The first load uses PAGE_REFRESH; a logged-out user gets the login overlay and no request.
     */
    override fun lazyLoad() {
        if (!CommunityLoginHelper.isLogined()) {
            showLoginLayout()
            return
        }
        viewModel.getForYouPost(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    /**
     * Intentionally empty: loading is driven by lazyLoad, refresh and the login callbacks.
     */
    override fun initData() {
    }

    override fun onVisible() {
        // followChange runs first, so a pending refresh is requested before the report params are
        // captured.
        super.onVisible()
        followChange()
        val xReportParams = XReportParams.PagesParams
        mFirstPageType = xReportParams.first_page_type
        mFirstPageId = xReportParams.first_page_id
        mCurrentPageType = xReportParams.current_page_type
        mCurrentPageId = xReportParams.current_page_id
        mFromPageType = xReportParams.from_page_type
        mFromPageId = xReportParams.from_page_id
        viewModel.reportPostExposure(binding.recyclerView, mAdapter.data, mFromAssId)
        val reportFragmentParamBean = reportFragmentParamBean
        // Each report field falls back to the global ReportArgsHelper value, or to the Attention
        // code for the current page code, when the fragment's param bean or that field is null.
        val firstPageId = reportFragmentParamBean?.first_page_id
            ?: ReportArgsHelper.first_page_id.toString()
        val currentPageId = reportFragmentParamBean?.current_page_id
            ?: ReportArgsHelper.current_page_id.toString()
        val currentPageCode = reportFragmentParamBean?.current_page_code
            ?: ReportPageCode.Attention.code
        val firstPageCode = reportFragmentParamBean?.first_page_code
            ?: ReportArgsHelper.first_page_code
        val bean = CommReportBean("8810220001", ReportArgsHelper.first_page_code).apply {
            first_page_id = firstPageId
            current_page_id = currentPageId
            current_page_code = currentPageCode
            first_page_code = firstPageCode
        }
        CommReportManager.report(bean)
        val communityPageHelper = CommunityPageHelper
        // The red dot is cleared once per shown flag. The flag is reset, the view model and
        // HotPostActivity are told, and an event hides the dot on the tab.
        if (communityPageHelper.isForYouTabShowRedDot) {
            communityPageHelper.isForYouTabShowRedDot = false
            viewModel.redDotMessageModify()
            (activity as? HotPostActivity)?.resetRedDot()
            val forYouPos = communityPageHelper.TAB_FOR_YOU_INDEX
            FlowEventBus.postEvent(
                "refresh_tab_red_dot", MainTabNotifyDotBean().apply {
                    // Missing indices fall back to -1; for example, an index list of [2] gives
                    // firstTabIndex 2 and secondTabIndex -1.
                    firstTabIndex = forYouPos.getOrElse(0) { -1 }
                    secondTabIndex = forYouPos.getOrElse(1) { -1 }
                    isShowNotifyDot = false
                }
            )
        }
        MainAssReportManager.reportHomePageVisitExceptCommonSub(
            activity?.javaClass?.simpleName,
            firstPageId,
            currentPageId,
            firstPageCode,
            currentPageCode
        )
    }

    /**
     * Does nothing when logged out. A pending follow change clears its flag and triggers a pull
     * refresh. A visible not-following panel also triggers a refresh, since the user may have
     * followed someone meanwhile. Only when no refresh is requested does video detection resume.
     */
    private fun followChange() {
        if (!CommunityLoginHelper.isLogined()) {
            return
        }
        if (CommunitySPHelper.isFollowChange) {
            CommunitySPHelper.isFollowChange = false
            viewModel.getForYouPost(BaseDataViewModel.GetListDataType.PULL_REFRESH)
            return
        }
        mEmptyBinding?.let {
            if (it.notFollowingLayout.visibility == View.VISIBLE) {
                viewModel.getForYouPost(BaseDataViewModel.GetListDataType.PULL_REFRESH)
                return
            }
        }
        mAdapter.playDetector?.onVisible()
    }

    /**
     * Logging out shows the login overlay. Logging in removes any overlay and reloads from the
     * first page.
     */
    override fun onLoginStatusChange(isLogin: Boolean) {
        super.onLoginStatusChange(isLogin)
        if (!isLogin) {
            showLoginLayout()
        } else {
            removeForYouEmptyBinding()
            viewModel.getForYouPost(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
        }
    }

    /**
     * Retrying while logged out shows the login overlay instead of requesting; otherwise playback
     * stops and the first page is reloaded.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        if (!CommunityLoginHelper.isLogined()) {
            showLoginLayout()
            return
        }
        mAdapter.stopPlay()
        viewModel.getForYouPost(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun onDestroyView() {
        // Scroll listeners are removed before super.onDestroyView, while the binding is still in
        // use here.
        binding.recyclerView.clearOnScrollListeners()
        super.onDestroyView()
        viewModel.clearData()
        mAdapter.clean()
    }

    // Reuses the empty view while it is still attached, otherwise inflates a new one
    private fun initEmptyLayout(): ForYouEmptyViewBinding {
        // The existing binding is reused only while its root is still a child of layoutContent;
        // otherwise a new overlay is inflated.
        mEmptyBinding?.let {
            if (binding.layoutContent.indexOfChild(it.root) > -1) {
                return it
            }
        }
        // The view is inflated without attaching, then added explicitly, so it is bound before it
        // joins layoutContent.
        val placeHolderView = LayoutInflater.from(activity)
            .inflate(R.layout.for_you_empty_view, binding.layoutContent, false)
        val emptyBinding = ForYouEmptyViewBinding.bind(placeHolderView)
        binding.layoutContent.addView(placeHolderView)
        emptyBinding.loginBtn.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // Only when loginJudge returns true does the overlay go and the first page reload.
            if (CommunityLoginHelper.loginJudge()) {
                removeForYouEmptyBinding()
                viewModel.getForYouPost(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
            }
            NBSActionInstrumentation.onClickEventExit()
        }
        emptyBinding.goHomeBtn.setOnClickListener {
            XEventBus.post(
                "community_for_your_jump_forum", "forum_page"
            )
            // The Elvis operator binds tighter than ==, so a null activity compares "" and nothing
            // is finished.
            if (activity?.javaClass?.simpleName
                    ?: "" == "CommAssemblyListActivity"
            ) {
                activity?.finish()
            }
        }
        return emptyBinding
    }

    private fun removeForYouEmptyBinding() {
        // Acts only when the overlay is attached. It restores the swipe layout and fab group,
        // reapplies the fab margin and forgets the binding.
        if (mEmptyBinding?.let {
                binding.layoutContent.indexOfChild(it.root) != -1
            } == true) {
            binding.layoutContent.removeView(mEmptyBinding?.root)
            binding.swipeRefreshLayout.visibility = View.VISIBLE
            binding.groupFab.visibility = View.VISIBLE
            PostListHelper.setFabBtnBottomMargin(
                activity, binding.fabBtn, activity !is HotPostActivity
            )
            mEmptyBinding = null
        }
    }

    /**
     * Same steps as showLoginLayout except which inner panel is visible. The adapter is emptied
     * and the list hidden, and mEmptyBinding is set last.
     */
    private fun showNotFollowingLayout() {
        showContentView()
        val emptyBinding = initEmptyLayout()
        binding.swipeRefreshLayout.visibility = View.INVISIBLE
        binding.groupFab.visibility = View.INVISIBLE
        mAdapter.setNewInstance(null)
        emptyBinding.notFollowingLayout.visibility = View.VISIBLE
        emptyBinding.loginLayout.visibility = View.INVISIBLE
        mEmptyBinding = emptyBinding
    }

    private fun showLoginLayout() {
        showContentView()
        val emptyBinding = initEmptyLayout()
        binding.swipeRefreshLayout.visibility = View.INVISIBLE
        binding.groupFab.visibility = View.INVISIBLE
        mAdapter.setNewInstance(null)
        emptyBinding.notFollowingLayout.visibility = View.INVISIBLE
        emptyBinding.loginLayout.visibility = View.VISIBLE
        mEmptyBinding = emptyBinding
    }
}
