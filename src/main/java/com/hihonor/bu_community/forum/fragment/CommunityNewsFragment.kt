/*
 * Shows the community post feed as a paged list and reports what the user sees. Every load goes
 * through viewModel.getNewsPost with a GetListDataType: PAGE_REFRESH on lazy load, retry and login
 * change, PULL_REFRESH on refresh and auto refresh, and LOAD_MORE on load more. Results come back
 * through newsPostBeanList and are handed to ComListPageHelper, which fills the lazily built
 * CommunityNewsAdapter. Exposure is reported when scrolling stops, after a refresh and on becoming
 * visible. Report context captured in onVisible is sent with the visit duration in onInvisible.
 */
package com.hihonor.bu_community.forum.fragment

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.CommunityNewsAdapter
import com.hihonor.bu_community.base.BaseCommunityFragment
import com.hihonor.bu_community.forum.activity.PostDetailActivity
import com.hihonor.bu_community.forum.viewmodel.CommunityNewsDataViewModel
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.util.PostListHelper
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager
import com.hihonor.gamecenter.bu_base.databinding.ComListBtnLayoutBinding
import com.hihonor.gamecenter.bu_base.ext.OnScrollStateChangedListener
import com.hihonor.gamecenter.bu_base.ext.initScrollListenerWithSearchAnimation
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel.GetListDataType
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.videoplayer.HorizontalVideoActivity
import com.hihonor.gamecenter.bu_base.widget.GlowingCardView
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout

/**
 * 社区-信息流
 *
 */
class CommunityNewsFragment :
    BaseCommunityFragment<CommunityNewsDataViewModel, ComListBtnLayoutBinding>(),
    ComListPageCallback<PostBean, CommunityNewsAdapter> {

    /**
     * Set only through pauseAutoRefresh; while true, canAutoRefresh returns false whatever the
     * elapsed time.
     */
    private var mBlockAutoRefresh: Boolean = false

    private var mListPageHelper: ComListPageHelper<PostBean, CommunityNewsAdapter>? = null

    private var mAdapterInstance: CommunityNewsAdapter? = null

    /**
     * Builds the adapter on first access and caches it. After onDestroyView drops the cache, the
     * next access builds a new adapter for the current binding. mPageId is read at that moment, so
     * an access before initParam would build it with -1.
     */
    private val mAdapter: CommunityNewsAdapter
        get() = mAdapterInstance ?: CommunityNewsAdapter(this, binding.recyclerView, mPageId).also {
            mAdapterInstance = it
        }

    /**
     * Stays -1 when the argument is missing; getInstance also stores -1 for a null pageId.
     */
    private var mPageId: Int = -1

    /**
     * These six values are copied from XReportParams.PagesParams in onVisible and passed to
     * reportTime in onInvisible, so the duration report uses the context from when the page was
     * shown.
     */
    private var mFirstPageType: String = ""
    private var mFirstPageId: String = ""
    private var mCurrentPageType: String = ""
    private var mCurrentPageId: String = ""
    private var mFromPageType: String = ""
    private var mFromPageId: String = ""

    /**
     * Passed to postDelayed, so the value is in milliseconds.
     */
    private val mDelaySeconds = 200L

    override fun initData() {
    }

    override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.com_list_btn_layout
    }

    override fun initView() {
        super.initView()
        // List data from the observer reaches the adapter only through this helper; while it is
        // null, that data is dropped by the safe call.
        mListPageHelper = ComListPageHelper(viewModel, this, this, false, false, false, null, true)

        //添加recyclerView滑动监听,停止滑动时上报曝光
        binding.recyclerView.initScrollListenerWithSearchAnimation(mainShareViewModel, onScrollStateChangedListener = object :
            OnScrollStateChangedListener {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Reports only when scrolling settles, not on every scroll state change.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.reportPostExposure(recyclerView, mAdapter.data)
                }
            }
        })

        binding.fabBtn.setOnClickListener {
            // The network check runs only while attached to an activity; when detached, the click
            // still reports and opens editing.
            if (activity != null && !NetworkHelper.isNetAvailable()) {
                showToast(R.string.upsdk_no_available_network_prompt_toast)
                return@setOnClickListener
            }
            viewModel.reportSendPostClick()
            binding.fabBtn.dealEditClick()
        }

        PostListHelper.setItemDecoration(binding.recyclerView)
        setRecyclerItemDecorationPadding(binding.recyclerView)
        XEventBus.observe<String>(this, "side_region_init_success", false) {
            DeviceCompatUtils.regionCompat(binding.recyclerView)
        }

        // Kept hidden until the observer receives its first non-null result.
        binding.groupFab.visibility = View.GONE//默认隐藏 待请求成功后展示
        binding.fabBtn.setViewBlurEnable(true)
        PostListHelper.setFabBtnBottomMargin(activity, binding.fabBtn)
        DeviceCompatUtils.regionCompat(binding.recyclerView)
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.newsPostBeanList.observe(this) {
            // A null emission is ignored, leaving the list and the hidden fab unchanged.
            if (it == null) return@observe
            binding.groupFab.visibility = View.VISIBLE
            if (it.indexTopicInfos == null) {
                if (mListPageHelper != null) {
                    // Passes null instead of returning early, so the helper still gets the load
                    // type for this result.
                    mListPageHelper?.setListData(null, it.getListDataType)
                }
            } else {
                mListPageHelper?.setListData(it.indexTopicInfos!!.toList(), it.getListDataType)
            }
            // After a pull or page refresh the list jumps to the top and exposure is reported 200
            // ms later, once the new items are laid out. LOAD_MORE keeps the scroll position.
            if (viewModel.isPullOrPageRefresh(it.getListDataType)) {
                binding.recyclerView.scrollToPosition(0)
                binding.recyclerView.postDelayed({
                    viewModel.reportPostExposure(binding.recyclerView, mAdapter.data)
                }, 200L)
            }
        }
    }

    override fun initParam() {
        // Read before super.initParam; if the key is absent, the current -1 is kept.
        arguments?.let { bundle ->
            mPageId = bundle.getInt("key_page_id", mPageId)
        }
        super.initParam()
    }

    override fun lazyLoad() {
        viewModel.getNewsPost(GetListDataType.PAGE_REFRESH)
    }

    override fun onDestroyView() {
        // Listeners are removed first, so no idle-scroll exposure report runs against a view being
        // torn down.
        binding.recyclerView.clearOnScrollListeners()
        super.onDestroyView()
        // Clearing the reported lists lets the next view report the same posts again.
        viewModel.alreadyReportList.clear()
        viewModel.alreadyReportListNew.clear()
        mAdapter.clean()
        // Dropping the reference makes the mAdapter getter build a fresh adapter for the next
        // view.
        mAdapterInstance = null
        XEventBus.removeObserve("side_region_init_success", this)
    }

    override fun onRefresh() {
        super.onRefresh()
        // Stops playback before the list is replaced.
        mAdapter.stopPlay()
        viewModel.getNewsPost(GetListDataType.PULL_REFRESH)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        viewModel.getNewsPost(GetListDataType.LOAD_MORE)
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun customLoadingLayoutId(): Int {
        return R.layout.news_frame_layout
    }

    override fun getAdapter(): CommunityNewsAdapter {
        // A new report bean is built on each call and set on the same cached adapter.
        val communityNewsReport = CommReportBean("8810193603", ReportArgsHelper.first_page_code)
        communityNewsReport.current_page_code = ReportPageCode.Information.code
        mAdapter.setReportData(communityNewsReport)
        return mAdapter
    }

    override fun getRecyclerView() = binding.recyclerView

    override fun isEnabledSwipeRefresh() = false

    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return PostListHelper.getLayoutManager(binding.recyclerView)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The helper returns the index of the changed post, or a negative value when nothing
        // applies; only that row is rebound.
        val changePos = PostListHelper.onActivityResult(requestCode, resultCode, data, mAdapter.data)
        if (changePos > -1) {
            mAdapter.notifyItemChanged(changePos)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setRecyclerItemDecorationPadding(binding.recyclerView)
        // Repositioning is delayed by mDelaySeconds after the configuration change.
        binding.fabBtn.postDelayed({
            changePosition(binding.fabBtn)
        }, mDelaySeconds)
        mAdapter.onConfigurationChanged()
        PostListHelper.setFabBtnBottomMargin(activity, binding.fabBtn)
    }

    override fun isAutoBindBlur() = false

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        mAdapter.stopPlay()
        viewModel.getNewsPost(GetListDataType.PAGE_REFRESH)
    }

    override fun onLoginStatusChange(isLogin: Boolean) {
        super.onLoginStatusChange(isLogin)
        viewModel.getNewsPost(GetListDataType.PAGE_REFRESH)
    }

    override val currentPageCode: String
        get() {
            return ReportPageCode.Information.code
        }

    override fun isEnableRegionCompat() = super.isEnableRegionCompat()

    companion object {
        const val TAG = "CommunityNewsFragment"
        // 30 * 1000 = 30000 ms between automatic refreshes.
        const val AUTO_REFRESH_INTERVAL = 30 * 1000L

        fun getInstance(
            pageId: Int?,
            isNewFramework: Boolean,
            reportPageParamBean: ReportPageParamBean? = null
        ): CommunityNewsFragment {
            return CommunityNewsFragment().apply {
                arguments = Bundle().apply {
                    // A null pageId is stored as -1, which matches mPageId's default.
                    putInt("key_page_id", pageId ?: -1)
                    putBoolean("is_new_framework", isNewFramework)
                    putSerializable("report_page_param_bean", reportPageParamBean)
                }
            }
        }
    }

    /**
     * Sends the visible time with the context captured at the last onVisible, pauses playback and
     * clears the exposure map, so items count as new exposures next time.
     */
    override fun onInvisible() {
        super.onInvisible()
        viewModel.reportTime(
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

    override val fromPageId: String
        get() {
            return mFromPageId
        }

    /**
     * Report params are copied before current_page_code is set and before exposure and visit are
     * reported. The auto refresh check runs last.
     */
    override fun onVisible() {
        super.onVisible()
        mAdapter.playDetector?.onVisible()
        val pagesParams = XReportParams.PagesParams
        mFirstPageType = pagesParams.first_page_type
        mFirstPageId = pagesParams.first_page_id
        mCurrentPageType = pagesParams.current_page_type
        mCurrentPageId = pagesParams.current_page_id
        mFromPageType = pagesParams.from_page_type
        mFromPageId = pagesParams.from_page_id
        ReportArgsHelper.current_page_code = ReportPageCode.Information.code
        viewModel.reportPostExposure(binding.recyclerView, mAdapter.data)
        viewModel.reportVisit(reportFragmentParamBean)
        // Each value falls back to ReportArgsHelper when the bean or its field is null.
        MainAssReportManager.reportHomePageVisitExceptCommonSub(
            activity?.javaClass?.simpleName,
            reportFragmentParamBean?.first_page_id ?: ReportArgsHelper.first_page_id.toString(),
            reportFragmentParamBean?.current_page_id ?: ReportArgsHelper.current_page_id.toString(),
            reportFragmentParamBean?.first_page_code ?: ReportArgsHelper.first_page_code,
            reportFragmentParamBean?.current_page_code ?: ReportArgsHelper.current_page_code
        )
        tryAutoRefreshCommunityNews()
    }

    private fun canAutoRefresh(): Boolean {
        if (mBlockAutoRefresh) {
            GCLog.i(TAG, "[canAutoRefresh] Auto refresh is blocked")
            return false
        }
        // Returning from a post detail or horizontal video page never triggers an auto refresh.
        if (mPreviousPage != null &&
            (mPreviousPage == PostDetailActivity::class.java.name ||
            mPreviousPage == HorizontalVideoActivity::class.java.name)) {
            return false
        }
        // The comparison is strict. If the last auto refresh was 40000 ms ago, 40000 > 30000 and
        // the refresh runs; at exactly 30000 it does not.
        return System.currentTimeMillis() - viewModel.lastAutoRefreshTime > AUTO_REFRESH_INTERVAL
    }

    fun tryAutoRefreshCommunityNews() {
        if (canAutoRefresh()) {
            viewModel.getNewsPost(GetListDataType.PULL_REFRESH, true)
        }
    }

    /**
     * Passing true blocks auto refresh until this is called again with false.
     */
    fun pauseAutoRefresh(blockState: Boolean) {
        mBlockAutoRefresh = blockState
    }

    /**
     * Forwards to the adapter's play detector; when there is no detector, nothing happens.
     */
    fun pausePlay() {
        mAdapter.playDetector?.onInvisible()
    }

    fun resumePlay() {
        mAdapter.playDetector?.onVisible()
    }

    override fun showLoadingView() {
        super.showLoadingView()
        // Searches the parent of the fragment's root view, not the fragment's own layout. When the
        // view is missing, or its parent is not a ViewGroup, no card starts glowing.
        val parent = if (view == null) null else view?.parent
        (if (parent is ViewGroup) parent else null)?.findViewById<GlowingCardView>(R.id.glowing_card_view)?.startGlowing()
    }
}
