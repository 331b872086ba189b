/*
 * Shows a paged list of recommended community posts and reports page visits and post exposure. The
 * page id from the arguments goes into the adapter. Recommended posts are requested from the view
 * model on lazy load, load more, pull refresh, retry and login change. Each result comes back
 * through recommendPostBeanList and is passed to ComListPageHelper with its request type and page
 * index. onVisible copies the global page parameters into fields, and onInvisible reads that copy
 * to report stay time. Callbacks that use mAdapter assume getAdapter has already run, because the
 * field is lateinit.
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
import com.hihonor.bu_community.forum.viewmodel.CommunityRecommendDataViewModel
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.bu_community.util.PostListHelper
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_net.response.PostListResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager
import com.hihonor.gamecenter.bu_base.databinding.ComListBtnLayoutBinding
import com.hihonor.gamecenter.bu_base.ext.initScrollListenerWithSearchAnimation
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.XTimeReportManager
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class CommunityRecommendFragment :
    BaseCommunityFragment<CommunityRecommendDataViewModel, ComListBtnLayoutBinding>(),
    ComListPageCallback<PostBean, CommunityPostAdapter> {
    /**
     * Stays -1 when the arguments have no "key_page_id". getInstance also stores -1 when pageId is
     * null.
     */
    private var mPageId = -1

    /**
     * Filled in onVisible from XReportParams.PagesParams and read in onInvisible, so stay time
     * uses the parameters from when the page was shown. All are empty strings until the first
     * onVisible.
     */
    private var mFirstPageType = ""
    private var mFirstPageId = ""
    private var mCurrentPageType = ""
    private var mCurrentPageId = ""
    private var mFromPageType = ""
    private var mFromPageId = ""


    private lateinit var mListPageHelper: ComListPageHelper<PostBean, CommunityPostAdapter>

    /**
     * postDelayed treats this value as milliseconds, so each delayed step waits 200 ms.
     */
    private val mDelaySeconds = 200L

    private lateinit var mAdapter: CommunityPostAdapter

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.com_list_btn_layout
    }

    override fun initData() {
    }

    override fun initParam() {
        arguments?.run {
            // Set before super.initParam so the value is in place when getAdapter passes it to
            // CommunityPostAdapter.
            mPageId = getInt("key_page_id", mPageId)
        }
        super.initParam()
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Observes with the fragment as lifecycle owner, so results are delivered only while the
        // fragment is active.
        viewModel.recommendPostBeanList.observe(this) {
            handleRecommendListResult(it)
        }
    }

    override fun getRecyclerView(): HwRecyclerView {
        return binding.recyclerView
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return PostListHelper.getLayoutManager(binding.recyclerView)
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun getAdapter(): CommunityPostAdapter {
        // Every call builds a new adapter and replaces mAdapter. Adapter reports carry the first
        // page code and the CommunityRecommend page code.
        mAdapter = CommunityPostAdapter(this, binding.recyclerView, mPageId)
        mAdapter.setReportData(
            CommReportBean(
                "8810213603",
                ReportArgsHelper.first_page_code
            ).apply { current_page_code = ReportPageCode.CommunityRecommend.code })
        return mAdapter
    }

    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    override fun initView() {
        super.initView()
        // The helper takes the view model and this fragment twice, as page owner and as
        // ComListPageCallback.
        mListPageHelper = ComListPageHelper(
            viewModel, this, this, false, false, true
        )
        binding.recyclerView.initScrollListenerWithSearchAnimation(mainShareViewModel) { recyclerView: RecyclerView, newState: Int ->
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                viewModel.reportPostExposure(recyclerView, mAdapter.data)
            }
        }
        DeviceCompatUtils.regionCompat(binding.recyclerView)
        binding.fabBtn.setOnClickListener(::onFabClick)

        PostListHelper.setItemDecoration(binding.recyclerView)
        setRecyclerItemDecorationPadding(binding.recyclerView)
        // The FAB group stays hidden until the first non-null list result reaches
        // handleRecommendListResult.
        binding.groupFab.visibility = View.GONE
        binding.fabBtn.setViewBlurEnable(true)
        PostListHelper.setFabBtnBottomMargin(activity, binding.fabBtn)
    }

    private fun onFabClick(view: View) {
        // The toast shows only when the fragment has an activity and the network is down. With no
        // activity the click is still reported and handled.
        if (activity != null && !NetworkHelper.isNetAvailable()) {
            showToast(R.string.upsdk_no_available_network_prompt_toast)
        } else {
            viewModel.reportSendPostClick()
            binding.fabBtn.dealEditClick()
        }
    }

    override fun isAutoBindBlur(): Boolean {
        return false
    }

    override fun lazyLoad() {
        viewModel.getRecommendPost(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        viewModel.getRecommendPost(BaseDataViewModel.GetListDataType.LOAD_MORE)
    }

    override fun onRefresh() {
        super.onRefresh()
        // Playback stops before the list is reloaded.
        mAdapter.stopPlay()
        viewModel.getRecommendPost(BaseDataViewModel.GetListDataType.PULL_REFRESH)
        viewModel.reportRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val dstPosition =
            PostListHelper.onActivityResult(requestCode, resultCode, data, mAdapter.data)
        if (dstPosition > -1) {
            mAdapter.notifyItemChanged(dstPosition)
        }
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.getRecommendPost(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun onLoginStatusChange(isLogin: Boolean) {
        super.onLoginStatusChange(isLogin)
        mAdapter.stopPlay()
        viewModel.getRecommendPost(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun onDestroyView() {
        // Scroll listeners are removed before the view is torn down so none fire on a destroyed
        // view.
        binding.recyclerView.clearOnScrollListeners()
        super.onDestroyView()
        // Clearing the already-reported lists lets a recreated view report the same posts again.
        viewModel.alreadyReportList.clear()
        viewModel.alreadyReportListNew.clear()
        mAdapter.clean()
    }

    override fun onVisible() {
        super.onVisible()
        // playDetector may be null, so visibility is forwarded only when it exists.
        mAdapter.playDetector?.onVisible()
        mFirstPageType = XReportParams.PagesParams.first_page_type
        mFirstPageId = XReportParams.PagesParams.first_page_id
        mCurrentPageType = XReportParams.PagesParams.current_page_type
        mCurrentPageId = XReportParams.PagesParams.current_page_id
        mFromPageType = XReportParams.PagesParams.from_page_type
        mFromPageId = XReportParams.PagesParams.from_page_id


        viewModel.reportPostExposure(binding.recyclerView, mAdapter.data)

        // Each value prefers reportFragmentParamBean and falls back to ReportArgsHelper. With no
        // bean, currentPageCode becomes the CommunityRecommend code and firstPageCode becomes
        // ReportArgsHelper.first_page_code.
        val firstPageId = reportFragmentParamBean?.first_page_id
            ?: ReportArgsHelper.first_page_id.toString()
        val currentPageId = reportFragmentParamBean?.current_page_id
            ?: ReportArgsHelper.current_page_id.toString()
        val currentPageCode = reportFragmentParamBean?.current_page_code
            ?: ReportPageCode.CommunityRecommend.code
        val firstPageCode = reportFragmentParamBean?.first_page_code
            ?: ReportArgsHelper.first_page_code
        CommReportManager.report(
            CommReportBean("8810210001", ReportArgsHelper.first_page_code).apply {
                this.first_page_id = firstPageId
                this.current_page_id = currentPageId
                this.current_page_code = currentPageCode
                this.first_page_code = firstPageCode
            }
        )
        MainAssReportManager.reportHomePageVisitExceptCommonSub(
            activity?.javaClass?.simpleName,
            firstPageId, currentPageId, firstPageCode, currentPageCode
        )
    }

    override fun onInvisible() {
        super.onInvisible()
        // Reports how long the page was visible, using visibleTime.
        CommReportManager.report(
            CommReportBean(
                "8810210045",
                ReportPageCode.CommunityRecommend.code,
                visibleTime
            )
        )

        // Uses the parameters copied in onVisible, not the current global values.
        XTimeReportManager.reportPageStayTime(
            visibleTime,
            mFirstPageType,
            mFirstPageId,
            mCurrentPageType,
            mCurrentPageId,
            mFromPageType,
            mFromPageId)
        mAdapter.playDetector?.onInvisible()
        // The exposure map is cleared on hide, so the next visible period starts from an empty
        // map.
        viewModel.clearExposureMap()
    }

    private fun handleRecommendListResult(it: PostListResp?) {
        // A null result is ignored, which leaves the list and FAB group unchanged.
        it ?: return
        binding.groupFab.visibility = View.VISIBLE
        mListPageHelper.setListData(
            it.topics,
            it.getListDataType,
            false,
            it.listDataPageIndex
        )
        // Only pull and page refreshes schedule this report. Pages added by load more are reported
        // by the scroll-idle listener instead.
        if (viewModel.isPullOrPageRefresh(it.getListDataType)) {
            // report exposure once the refreshed items have been laid out
            binding.recyclerView.postDelayed({
                viewModel.reportPostExposure(
                    binding.recyclerView, mAdapter.data
                )
            }, mDelaySeconds)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setRecyclerItemDecorationPadding(binding.recyclerView)
        // Repositioning runs 200 ms after the configuration change, not straight away.
        binding.fabBtn.postDelayed({
            repositionFabAfterConfigChange()
        }, mDelaySeconds)
        mAdapter.onConfigurationChanged()
        PostListHelper.setFabBtnBottomMargin(activity, binding.fabBtn)
    }

    private fun repositionFabAfterConfigChange() {
        changePosition(binding.fabBtn)
    }

    override val currentPageCode: String
        get() = ReportPageCode.CommunityRecommend.code
    override val fromPageId: String
        get() {
            return mFromPageId
        }

    companion object {


        fun getInstance(
            pageId: Int?,
            isNewFramework: Boolean,
            reportPageParamBean: ReportPageParamBean? = null
        ): CommunityRecommendFragment {
            val fragment = CommunityRecommendFragment()
            val bundle = Bundle()
            // A null pageId is stored as -1. initParam reads back only "key_page_id"; the other
            // two entries are read elsewhere.
            bundle.putInt("key_page_id", pageId ?: -1)
            bundle.putBoolean("is_new_framework", isNewFramework)
            bundle.putSerializable("report_page_param_bean", reportPageParamBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Returns false for swipe refresh, even though getSwipeRefreshLayout supplies a layout and
     * onRefresh is overridden.
     */
    override fun isEnabledSwipeRefresh(): Boolean {
        return false
    }
}
