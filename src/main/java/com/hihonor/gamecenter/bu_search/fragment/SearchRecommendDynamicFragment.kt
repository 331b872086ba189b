/*
 * Shows the search activation page as a paged list of assemblies and turns clicks on its hot-word,
 * history and app items into searches, navigation and reports. getData first shows any cached list
 * and starts a silent refresh; with no cache it requests the first page, unless the host activity
 * pre-requested the content, in which case a sticky event bus event supplies it through
 * handleSearchActivationEvent. Every response reaches dealData, which either replaces the leading
 * refresh block of the adapter or appends a load-more page, and it records paging state
 * (innerStyle, reservationType, itemViewType) that getPageData sends with the next request. The
 * fragment reads an activity-scoped SearchAppViewModel for timing, preview and pre-request state,
 * and uses its own fragment-scoped instance for loading. The isFirst flag keeps the pre-requested
 * response and the fragment's own first request from both being applied.
 */
package com.hihonor.gamecenter.bu_search.fragment

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_net.data.ImitateScene
import com.hihonor.gamecenter.base_net.data.PageInfoBean
import com.hihonor.gamecenter.base_net.data.SearchHotAppBean
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_base.adapter.base.MainPageAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.assembly.AssemblyHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.ext.doWithDelay
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseCommonAssemblyFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel.GetListDataType
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.SearchAppViewModel
import com.hihonor.gamecenter.bu_search.SearchReportHelper
import com.hihonor.gamecenter.bu_search.XSearchReportManager
import com.hihonor.gamecenter.bu_search.adapter.SearchRecommendAdapter
import com.hihonor.gamecenter.bu_search.bean.SearchWordBean
import com.hihonor.gamecenter.bu_search.cache.SearchCacheHelper
import com.hihonor.gamecenter.bu_search.cons.SearchConst
import com.hihonor.gamecenter.bu_search.databinding.FragmentSearchRecommendBinding
import com.hihonor.gamecenter.bu_search.provider.NewSearchHotWordProvider
import com.hihonor.gamecenter.com_eventbus.flow.AppScopeViewModelProvider
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBusCore
import com.hihonor.gamecenter.bu_base.bean.EventRequestSearchActivationDynamicAssListDataBean
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import com.hihonor.gamecenter.base_ui.view.AssListRecyclerView
import unnamed.MiscHelperUtils

/**
 * Holds two SearchAppViewModel instances: viewModel, scoped to this fragment, loads and pages the
 * list, while searchViewModel, scoped to the host activity, supplies intent, timing, preview state
 * and the live data that carries search clicks.
 */
class SearchRecommendDynamicFragment :
    BaseCommonAssemblyFragment<SearchAppViewModel, FragmentSearchRecommendBinding, AssemblyInfoBean>() {
    companion object {
        private const val TAG = "SearchRecommendDynamicFragment"

        /**
         * Only reportPageParamBean, which may be null, goes into the arguments bundle, under the
         * key report_page_param_bean.
         */
        fun newInstance(
            bean: PageInfoBean,
            reportPageParamBean: ReportPageParamBean? = null
        ): SearchRecommendDynamicFragment {
            val fragment = SearchRecommendDynamicFragment()
            val bundle = Bundle()
            bundle.putSerializable("report_page_param_bean", reportPageParamBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Created on first use and returned from getAssembliesAdapter, so the base class and this
     * fragment work on the same adapter instance and the same data list.
     */
    private val mAdapter: SearchRecommendAdapter by lazy { SearchRecommendAdapter() }
    override fun getAssembliesAdapter(): MainPageAssembliesProviderMultiAdapter? {
        return mAdapter
    }

    /**
     * Set in lazyLoad. dealData subtracts searchActivityCreateTime from it to get
     * create_fragment_duration. While it is still 0 the difference is negative, so no timing map
     * is built.
     */
    var mSearchActivationFragmentCreateTime = 0L
    /**
     * Null when the fragment had no activity during initViewModel. Every use goes through a safe
     * call, so the features that depend on it are skipped in that case.
     */
    private var searchViewModel: SearchAppViewModel? = null

    // 每次读取时根据 searchViewModel 计算
    private val isImitatePreviewPage: Boolean
        get() = searchViewModel?.mRepository?.isImitatePreview == true &&
            (searchViewModel?.imitateSceneType == ImitateScene.ASSEMBLY_LIST_PAGE.pageType ||
                searchViewModel?.imitateSceneType == ImitateScene.ASSEMBLY_EDIT_LIST_PAGE.pageType)

    /**
     * Number of items the last refresh placed at the head of the adapter list. 0 means no refresh
     * has been applied yet, so the next refresh calls setList. Otherwise the next refresh replaces
     * exactly this many leading items and keeps the pages loaded after them. Example: 8 refreshed
     * items plus 10 loaded-more items; the next refresh removes indices 0 to 7 and inserts the new
     * list in front of the remaining 10.
     */
    private var mFirstPageSize = 0
    /**
     * Becomes true when a load-more page is appended. Becomes false when a refresh has to fall
     * back to replacing the whole list.
     */
    private var mHasLoadMoreData = false
    /**
     * Filled at the end of every onVisible from the report page parameters as they stand at that
     * moment.
     */
    private var fromPageType: String = ""
    private var fromPageId: String = ""

    /**
     * The first onVisible only adjusts the top spacing. Later calls also restore the history item,
     * show the content view and report the visit again.
     */
    private var mIsFirstVisible: Boolean = true
    /**
     * Stays true until dealData handles a response or the activation event is consumed. While it
     * is true and the activity pre-requested content, getData does not send its own request.
     */
    private var isFirst: Boolean = true

    /**
     * After the base retry handling, restarts the whole load through getData, so a cached list is
     * preferred again if one exists.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        getData()
    }

    /**
     * The hot-word index moves forward by the number of words now shown, so the next batch starts
     * after them. Example: index 0 with 8 words visible becomes 8, and the word cache list is then
     * read from index 8. The clicked icon rotates a full turn over 300 ms.
     */
    private fun changeHotWords(view: View) {
        XSearchReportManager.reportHotWordClick(click_type = ReportClickType.CHANGE.code)
        viewModel.searchHotWordsIndex += getSearchHotWordsShowItemCount() // 更新为当前刷新的索引值
        viewModel.resetHotWordIndex()
        viewModel.changeHotByWordCacheList(viewModel.searchHotWordsIndex, true)
        val animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).setDuration(300L)
        animator.start()
    }

    /**
     * Does nothing until the binding exists and the list is attached to a window, so a click that
     * arrives before the view is ready or after it is gone cannot notify a detached adapter.
     */
    private fun clearHistory() {
        if (!bindingIsInitialized()) {
            return
        }
        if (!binding.rvAssembly.isAttachedToWindow) {
            return
        }
        // The stored history is emptied before the list is searched, so the cleared state persists
        // even when no history row is on screen.
        GcSPHelper.searchHistory = ""

        // Only the first row of type 105 is hidden, by setting its type to -1. showTopView() with
        // its default of -1 then restores the non-zero top spacing that a leading history row had
        // removed.
        for ((i, data) in mAdapter.data.withIndex()) {
            if (data.itemViewType == 105) {
                data.itemViewType = -1
                mAdapter.notifyItemChanged(i)
                showTopView()
                return
            }
        }
    }

    /**
     * Handles both refresh and load-more responses, chosen by the list data type the response
     * carries, and always ends by updating the paging state and scheduling a visit report.
     */
    private fun dealData(respData: PageAssemblyListResp?) {
        val currentTimeMillis = System.currentTimeMillis()
        isFirst = false
        // Drops a page after the first when it repeats the current pageNum and is not marked as
        // assembly page data, so the same page is not appended twice.
        if (pageIndex > 1 &&
            respData != null &&
            pageIndex == respData.pageNum &&
            !respData.isAssPageData
        ) {
            GCLog.e(TAG, "dealData: pageIndex = respData.pageNum($pageIndex),return")
            return
        }

        // This branch handles pull and page refreshes. The else branch handles load-more, and the
        // choice depends on the type the response carries.
        if (viewModel.isPullOrPageRefresh(respData?.getListDataType)) {
            // A failed refresh shows the retry view only when nothing is displayed, so a cached or
            // earlier list stays visible.
            if (respData == null) {
                if ((mAdapter.data).isEmpty()) {
                    showRetryView()
                }
                return
            }
            // Media playback is paused before the list content changes underneath it.
            pagePlayDetector?.pause()
            showContentView()
            // Top spacing follows the type of the first new item. Only a leading 105 row gets zero
            // spacing.
            showTopView(respData.assList?.firstOrNull()?.itemViewType)
            // A response flagged as cache keeps the current scroll position. The flag is cleared
            // right after, so only that one response skips the jump to the top.
            if (!viewModel.dataIsCache) {
                assRecyclerView?.scrollToPosition(0)
            }
            viewModel.dataIsCache = false
            val lastAss = respData.assList?.lastOrNull()
            // When the last assembly has innerStyle 1 but neither apps nor appInfo, its innerStyle
            // and reservationType are kept for the next request and the empty view is shown.
            lastAss?.takeIf {
                it.innerStyle == 1 && it.appList.isEmpty() && it.appInfo == null
            }?.let {
                innerStyle = it.innerStyle
                reservationType = it.reservationType
                showEmptyView()
            }
            // Both durations are reported only when both are positive. Example: bar clicked at
            // 1000, activity created at 1120 and fragment created at 1300 give
            // click_reaction_duration 120 and create_fragment_duration 180.
            val clickReflect = searchViewModel?.run {
                searchActivityCreateTime - clickSearchBarTime
            }
            val createFragment = mSearchActivationFragmentCreateTime - (searchViewModel?.searchActivityCreateTime ?: 0L)
            val customViewBuilder = if (clickReflect != null && clickReflect > 0 && createFragment > 0) {
                hashMapOf<String, String>().apply {
                    put("click_reaction_duration", clickReflect.toString())
                    put("create_fragment_duration", createFragment.toString())
                }
            } else {
                null
            }
            // On the first refresh the list is set outright and a draw callback is registered with
            // the request and load durations, so the time to the first drawn content can be
            // measured.
            if (mFirstPageSize == 0) {
                GCLog.i("BaseAssemblyViewModel", "dealdata duration=" + (System.currentTimeMillis() - currentTimeMillis))
                mAdapter.setList(respData.assList)
                registerMainContentDrawCallback(
                    binding.rvAssembly as AssListRecyclerView,
                    "search",
                    5,
                    (mPageId ?: 0).toString(),
                    System.currentTimeMillis(),
                    viewModel.requestDuration,
                    viewModel.loadDuration,
                    searchViewModel?.clickSearchBarTime,
                    customViewBuilder
                )
            } else {
                // 下拉刷新:将前面的数据全部删除
                runCatching {
                    // The old refresh block is cleared in place and the new list is inserted at
                    // index 0, which keeps loaded-more items after it. If the list holds fewer
                    // than mFirstPageSize items, subList throws. onFailure then replaces the whole
                    // list, which drops the loaded-more pages.
                    with(mAdapter.data) {
                        this.subList(0, mFirstPageSize).clear()
                        respData.assList?.let {
                            this.addAll(0, it)
                        }
                        mAdapter.notifyDataSetChanged()
                    }
                }.onFailure {
                    GCLog.e(TAG, "dealData: replace refresh onFailure")
                    mAdapter.setList(respData.assList)
                    mHasLoadMoreData = false
                }
            }
            // Exposure for the new list is reported 500 ms later, after the RecyclerView has had
            // time to lay out the rows.
            assRecyclerView?.let { rv ->
                respData.assList?.let { assList ->
                    rv.postDelayed({ reportExposureAfterDelay(rv, assList) }, 500L)
                }
            }
            // Remembers the size of this refresh block for the next refresh. A null list gives 0,
            // so the next refresh falls back to setList.
            mFirstPageSize = respData.assList?.size ?: 0
            // The refreshed list is cached so that the next getData can show it at once, before
            // its own silent refresh.
            respData.assList?.let {
                SearchCacheHelper.saveNewSearchRecommendDta(it)
            }

            // The last assembly's view type is sent with the next page request by getPageData.
            lastAss?.let {
                itemViewType = lastAss.itemViewType
            }

            // Load-more is turned back on here after getData turned it off, so paging only starts
            // once a refresh has been applied.
            mAdapter.loadMoreModule?.isEnableLoadMore = true
        } else {
            // 加载更多
            val moreData = respData?.assList
            // An absent or empty page ends loading more, and no more pages are requested.
            if (respData == null || moreData.isNullOrEmpty()) {
                mAdapter.loadMoreModule?.loadMoreEnd(false)
            } else {
                // When the new page starts with a MIDDLE or BOTTOM card, the previous last card is
                // turned from SINGLE into TOP, or from anything else into MIDDLE, so the cards
                // join across the page break.
                val lastItemData = viewModel.lastItemData
                val singleItemCount = moreData.first().cardType == CardType.MIDDLE ||
                    moreData.first().cardType == CardType.BOTTOM
                if (lastItemData != null && singleItemCount) {
                    if (lastItemData.cardType == CardType.SINGLE) {
                        lastItemData.cardType = CardType.TOP
                    } else {
                        lastItemData.cardType = CardType.MIDDLE
                    }
                    // With one column only the last row is redrawn. With n columns the last 2*n
                    // positions are redrawn, each only if it exists. Example: 3 columns redraw the
                    // last 6 items, or all items when fewer than 6 exist.
                    val listSpanCount = UIColumnHelper.getCommCount()
                    listSpanCount.takeIf { it == 1 }
                        ?.run {
                            mAdapter.notifyItemChanged(mAdapter.data.size - 1)
                        } ?: kotlin.run {
                        for (i in 0 until (2 * listSpanCount)) {
                            if (mAdapter.data.size >= i + 1) {
                                mAdapter.notifyItemChanged(mAdapter.data.size - (i + 1))
                            }
                        }
                    }
                }
                mAdapter.loadMoreModule?.loadMoreComplete()
                if (moreData.isEmpty()) {
                    mAdapter.loadMoreModule?.loadMoreEnd(false)
                } else {
                    mHasLoadMoreData = true
                    mAdapter.addData(moreData)
                }
                // After the loop, itemViewType holds the type of the last appended item for the
                // next request.
                moreData.forEach {
                    itemViewType = it.itemViewType
                }
            }
        }
        // Runs after both refresh and load-more, so the view model sees every list that was
        // received before setupLoadMore updates the paging state from the same response.
        respData?.assList
            ?.let {
                viewModel.saveLastSingleItem(it)
            }
        setupLoadMore(viewModel, respData)
        binding.rvAssembly.doWithDelay({
            reportDynamicRvVisitFalse()
        })
    }

    /**
     * Exists so that postDelayed can report exposure with the flag false for the list captured
     * when the refresh was applied.
     */
    private fun reportExposureAfterDelay(
        rv: HwRecyclerView,
        assList: ArrayList<AssemblyInfoBean>
    ) {
        reportRvExposure(rv, assList, false)
    }

    private fun reportDynamicRvVisitFalse() {
        SearchReportHelper.childDynamicRvVisit(
            binding.rvAssembly,
            false,
            getReportFragmentParamBean()
        )
    }

    /**
     * Sends the current paging state with the request: mAssIndex, which defaults to 1, and
     * pageIndex, plus the innerStyle, reservationType and itemViewType that dealData recorded from
     * the last response.
     */
    private fun getPageData(getListDataType: GetListDataType = GetListDataType.DEFAULT) {
        viewModel.getPageAssList(
            getListDataType,
            subMenuBean,
            mAssIndex ?: 1,
            pageIndex,
            innerStyle,
            packageName,
            reservationType,
            itemViewType,
            "search",
            1,
            2,
            true
        )
    }

    /**
     * The first page fields copy the current ones. A null subMenuBean leaves both page ids null.
     */
    private fun getSearchActivationReportPageInfoBean(subMenuBean: PageInfoBean? = null): ReportPageParamBean {
        val reportPageInfoBean = ReportPageParamBean()
        reportPageInfoBean.current_page_id = subMenuBean?.pageId?.toString()
        reportPageInfoBean.current_page_code = ReportPageCode.SearchActivation.code
        reportPageInfoBean.current_page_type = "F05"
        reportPageInfoBean.first_page_id = reportPageInfoBean.current_page_id
        reportPageInfoBean.first_page_code = reportPageInfoBean.current_page_code
        reportPageInfoBean.first_page_type = reportPageInfoBean.current_page_type
        return reportPageInfoBean
    }

    /**
     * Resets the assembly index and the single-line item map, so a reload starts from the first
     * assembly.
     */
    fun getData() {
        mAssIndex = 1
        viewModel.mSingleLineItemMap.clear()
        ReportArgsHelper.first_page_id = mPageId ?: 0
        // 优先获取缓存
        val currentTimeMillis = System.currentTimeMillis()
        // The cache read is timed. The time is reported only when a cache was actually found.
        val cache = SearchCacheHelper.getNewSearchCacheData()
        val cacheTimeDiff = System.currentTimeMillis() - currentTimeMillis
        // 热词首屏数据
        val hotWords = SearchCacheHelper.getHotWordFirstPageListData()
        // Load-more stays off until dealData applies the refresh, so no next page is requested
        // against a list that is about to be replaced.
        mAdapter.loadMoreModule?.isEnableLoadMore = false
        // 未保存缓存时,走原来的逻辑,加载页面
        if (cache.isNullOrEmpty()) {
            // 首次进入且已预请求激活页内容时，等待预请求结果，不再重复请求
            if (isImitatePreviewPage ||
                !isFirst ||
                searchViewModel?.preRequestActivationContent != true
            ) {
                // The request is sent in preview mode, after the first response, or when nothing
                // was pre-requested. Only the first non-preview load with a pre-request waits for
                // the event that handleSearchActivationEvent handles.
                getPageData(GetListDataType.PAGE_REFRESH)
            }
        } else {
            // The first report carries the cache read time. The second carries the time spent
            // marking and showing the cache and starting the silent refresh.
            SearchReportHelper.reportSearchActivationReqLoadTime(
                "search",
                1,
                "1",
                (mPageId ?: 0).toString(),
                1,
                cacheTimeDiff.toString()
            )
            val requestTime = System.currentTimeMillis()
            // Each cached item is marked as cache, and items of type 104 receive the cached
            // first-page hot-word list, so hot words show without waiting for the network.
            cache.forEach {
                it.isCache = 1
                if (it.itemViewType == 104) {
                    it.hotSearchWordList = hotWords
                }
            }
            mAdapter.setList(cache)
            // The cached list stays on screen while this silent refresh fetches current content.
            getPageData(GetListDataType.SILENT_REFRESH)
            SearchReportHelper.reportSearchActivationReqLoadTime(
                "search",
                2,
                "1",
                (mPageId ?: 0).toString(),
                1,
                (System.currentTimeMillis() - requestTime).toString()
            )
        }
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_search_recommend
    }

    /**
     * The activity view model gets a lambda that reads this fragment's visibility. onDestroyView
     * clears it, so nothing keeps querying a destroyed view.
     */
    override fun initData() {
        mAdapter.bindReportPageParamBean(reportFragmentParams())
        searchViewModel?.setFragmentVisible { mIsPageVisible }
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.apply {
            loadMoreResult.observe(this@SearchRecommendDynamicFragment) {
                handleLoadMoreResult(it)
            }
            pageAssListLiveData.observe(this@SearchRecommendDynamicFragment) {
                handlePageAssList(it)
            }

            // Only when the activity pre-requested content: the list is prepared for a page
            // refresh, and the sticky activation event is collected in lifecycleScope, so an event
            // posted before this fragment existed is still received.
            if (searchViewModel?.preRequestActivationContent == true) {
                loadListDataBefore(GetListDataType.PAGE_REFRESH)
                lifecycleScope.launch {
                    AppScopeViewModelProvider.getApplicationScopeViewModel(FlowEventBusCore::class.java)
                        ?.observeWithoutLifecycle<EventRequestSearchActivationDynamicAssListDataBean>(
                            EventRequestSearchActivationDynamicAssListDataBean::class.java.name,
                            true
                        ) {
                            handleSearchActivationEvent(this@apply, it)
                        }
                }
            }

            mRefreshHotWord.observe(this@SearchRecommendDynamicFragment) {
                handleHotWordsChanged(it)
            }
        }
    }

    /**
     * Only a failure is acted on. Successful pages arrive through pageAssListLiveData and
     * dealData.
     */
    private fun handleLoadMoreResult(result: Boolean) {
        if (!result) {
            mAdapter.loadMoreModule?.loadMoreFail()
        }
    }

    private fun handlePageAssList(resp: PageAssemblyListResp?) {
        GCLog.d(TAG, "pageAssListLiveData $resp")
        dealData(resp)
    }

    /**
     * Logs how long the event took from posting to receipt, then removes the sticky event so it is
     * not delivered to a later subscription.
     */
    private fun handleSearchActivationEvent(
        searchModel: SearchAppViewModel,
        event: EventRequestSearchActivationDynamicAssListDataBean
    ) {
        val postTime = event.postTime
        val requestReceiveTime = System.currentTimeMillis() - event.postTime
        GCLog.i(TAG, "observeEvent<EventRequestSearchActivationDynamicAssListDataBean> postTime=$postTime, duration=$requestReceiveTime")
        AppScopeViewModelProvider.getApplicationScopeViewModel(FlowEventBusCore::class.java)
            ?.removeStickEvent(EventRequestSearchActivationDynamicAssListDataBean::class.java.name)
        // 如果是首次，且不是预览态，执行接口复用逻辑 ，否则，复用接口失效
        if (isFirst && !isImitatePreviewPage) {
            isFirst = false
            searchModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.dealData(
                    event.pageAssemblyListResp?.clone(),
                    ReportArgsHelper.current_page_id
                )
            }
        }
    }

    /**
     * The hot-word report state is cleared even when the view is not ready. Only the first
     * type-104 row is updated, and a visit is reported after a delay.
     */
    private fun handleHotWordsChanged(list: List<SearchHotAppBean>?) {
        SearchReportHelper.clearHotWords()
        if (!bindingIsInitialized()) {
            return
        }
        if (!binding.rvAssembly.isAttachedToWindow) {
            return
        }

        for ((i, data) in mAdapter.data.withIndex()) {
            if (data.itemViewType == 104) {
                data.hotSearchWordList = list
                mAdapter.notifyItemChanged(i)
                binding.rvAssembly.doWithDelay({
                    reportChildDynamicRvVisitTrue()
                })
                return
            }
        }
    }

    private fun reportChildDynamicRvVisitTrue() {
        SearchReportHelper.childDynamicRvVisit(
            binding.rvAssembly,
            true,
            getReportFragmentParamBean()
        )
    }

    /**
     * Restores the history row that clearHistory hid, and does so only when history entries exist.
     * It finds the first item whose type from MiscHelperUtils.getItemTypeForBean is 105 and sets
     * its type back to 105. If that row is at position 0, the top spacing is removed.
     */
    private fun notifySearchHistory() {
        if (!bindingIsInitialized()) {
            return
        }
        if (!binding.rvAssembly.isAttachedToWindow) {
            return
        }
        if (viewModel.getSearchHistoryList().isEmpty()) {
            return
        }
        if (mAdapter.data.isEmpty().not()) {
            for ((i, data) in mAdapter.data.withIndex()) {
                if (MiscHelperUtils.getItemTypeForBean(data, AssemblyItemTypes, data.type) == 105) {
                    GCLog.d(TAG, " notifySearchHistory  searchAssemblyInfoBean = $data")
                    data.itemViewType = 105
                    mAdapter.notifyItemChanged(i)
                    SearchReportHelper.childRvVisit(
                        binding.rvAssembly,
                        false,
                        getReportFragmentParamBean()
                    )
                    if (i == 0) {
                        showTopView(105)
                    }
                    return
                }
            }
        }
    }

    override fun initParam() {
        super.initParam()
        setPageId()
    }

    /**
     * Re-reads the search recommend page from config on every initParam and onResume. A missing
     * page id becomes 0 and is written as both the current and first page id.
     */
    private fun setPageId() {
        subMenuBean = BaseConfigMonitor.getSearchRecommendPage()
        mPageId = subMenuBean?.pageId ?: 0
        reportFragmentParams()?.current_page_id = mPageId?.toString()
        reportFragmentParams()?.first_page_id = mPageId?.toString()
    }

    /**
     * Reuses the existing fragment bean when there is one and overrides its first and current page
     * code and type.
     */
    override fun initReportFragmentParams(reportActivityParamBean: ReportPageParamBean?): ReportPageParamBean {
        val reportFragmentParamBean = getReportFragmentParamBean() ?: ReportPageParamBean()
        reportFragmentParamBean.first_page_code = ReportPageCode.SearchActivation.code
        reportFragmentParamBean.current_page_code = ReportPageCode.SearchActivation.code
        reportFragmentParamBean.first_page_type = "F05"
        reportFragmentParamBean.current_page_type = "F05"
        return reportFragmentParamBean
    }

    /**
     * assRecyclerView and its report-page tag are set before super.initView() runs, so the base
     * setup already finds them.
     */
    override fun initView() {
        assRecyclerView = binding.rvAssembly
        assRecyclerView?.setTag(
            R.id.tag_rv_target_report_page_info,
            getSearchActivationReportPageInfoBean(subMenuBean)
        )
        super.initView()
    }

    /**
     * The fragment-scoped view model takes over the activity view model's intent. Without an
     * activity, the intent stays null.
     */
    override fun initViewModel() {
        activity?.let {
            searchViewModel = ViewModelProvider(it).get(SearchAppViewModel::class.java)
        }
        viewModel = ViewModelProvider(this).get(SearchAppViewModel::class.java)
        viewModel.intent = searchViewModel?.intent
    }

    /**
     * Records the creation time used for the timing report in dealData, then starts the load.
     */
    override fun lazyLoad() {
        mSearchActivationFragmentCreateTime = System.currentTimeMillis()
        getData()
    }

    /**
     * Clears the search cache and detaches the visibility lambda, which initData set.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        SearchCacheHelper.clearSearchCache()
        searchViewModel?.setFragmentVisible(null)
    }

    /**
     * Reports the stay time, then clears both exposure maps, so items are counted as exposed again
     * on the next visit.
     */
    override fun onInvisible() {
        super.onInvisible()
        val visibleTime = visibleTime
        SearchReportHelper.reportSearchRecmmoendStayTime(
            visibleTime,
            getReportFragmentParamBean()?.first_page_id,
            getReportFragmentParamBean()?.current_page_id,
            getReportFragmentParamBean()?.first_page_code,
            getReportFragmentParamBean()?.current_page_code,
            reportFragmentParams()
        )
        MainAssReportHelper.clearSearchRecommendExposure()
        SearchReportHelper.clearExposureMap()
    }

    override fun onLoadMore() {
        getPageData(GetListDataType.LOAD_MORE)
    }

    override fun onResume() {
        super.onResume()
        setPageId()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onVisible() {
        super.onVisible()
        binding.rvAssembly.visibility = View.VISIBLE
        // This config page id is used both for the visit report and for the first page id in the
        // shared report parameters.
        val searchRecommendPageId = BaseConfigMonitor.getSearchRecommendPage()?.pageId
        // 搜索推荐页面访问
        reportFragmentParams()?.from_ass_id = ""
        reportFragmentParams()?.from_page_code = searchViewModel?.reportRecommendPageParamBean?.from_page_code
        reportFragmentParams()?.from_page_id = searchViewModel?.reportRecommendPageParamBean?.from_page_id
        SearchReportHelper
            .reportRecommendVisit(
                ReportArgsHelper.search_default_word,
                null,
                null,
                null,
                null,
                searchRecommendPageId.toString(),
                reportFragmentParams()
            )
        // Rewrites the shared report globals for this page and resets flame, word_type and
        // word_info. A hot-word click sets these again before the search starts.
        with(ReportArgsHelper) {
            first_page_code = ReportPageCode.SearchActivation.code
            XReportParams.PagesParams.from_page_type = XReportParams.PagesParams.current_page_type
            XReportParams.PagesParams.current_page_id = subMenuBean?.pageId.toString()
            XReportParams.PagesParams.current_page_type = "F05"
            XReportParams.PagesParams.first_page_type = "F05"
            XReportParams.PagesParams.first_page_id = (searchRecommendPageId ?: "").toString()
            current_page_id = subMenuBean?.pageId ?: 0
            current_page_code = first_page_code
            flame = null
            word_type = ""
            word_info = ""
        }
        // The first visible call only sets the spacing, because the list was just loaded. Later
        // calls restore the history row and show the content again.
        if (mIsFirstVisible) {
            mIsFirstVisible = false
            showTopView(mAdapter.data.firstOrNull()?.itemViewType)
            GCLog.i(TAG, "notifySearchHistory  mIsFirstVisible")
        } else {
            GCLog.i(TAG, "notifySearchHistory start ")
            notifySearchHistory()
            showContentView()
            SearchReportHelper.childDynamicRvVisit(
                binding.rvAssembly,
                false,
                getReportFragmentParamBean()
            )
        }
        // Read after the globals above are rewritten, so the from page type is the current page
        // type from before this visit.
        fromPageType = XReportParams.PagesParams.from_page_type
        fromPageId = XReportParams.PagesParams.from_page_id
    }

    /**
     * 后移热词索引并静默刷新首页数据
     */
    fun refreshFirstPage() {
        // The index moves forward before the request and is reset after it. Example: 8 words shown
        // at index 16 move the index to 24 for the refresh.
        viewModel.searchHotWordsIndex += getSearchHotWordsShowItemCount()
        getPageData(GetListDataType.SILENT_REFRESH)
        viewModel.resetHotWordIndex()
    }

    /**
     * Counts the items in the child RecyclerView of the type-104 row. The last such row wins, and
     * the result is 0 when there is no such row, the provider is not a NewSearchHotWordProvider,
     * or the child list has no layout manager.
     */
    private fun getSearchHotWordsShowItemCount(): Int {
        var itemCount = 0
        for ((i, data) in mAdapter.data.withIndex()) {
            if (data.itemViewType == 104) {
                val childItemProvider = mAdapter.getChildItemProvider(i)
                itemCount = (childItemProvider as? NewSearchHotWordProvider)?.childRv?.layoutManager?.itemCount ?: 0
            }
        }
        return itemCount
    }

    /**
     * The default of -1 and any type other than 105 give the middle vertical spacing. Only 105
     * gets zero spacing.
     */
    private fun showTopView(itemViewType: Int? = -1) {
        if (itemViewType != 105) {
            gridDecoration.setRecyclerViewTopSpacing(
                resources.getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_middle_2)
            )
        } else {
            gridDecoration.setRecyclerViewTopSpacing(0)
        }
    }

    /**
     * Returns true for every click handled here. All other ids and item types go to the base
     * implementation.
     */
    override fun dispatchItemChildClick(
        item: AssemblyInfoBean?,
        view: View,
        position: Int,
        childPos: Int
    ): Boolean {
        when (view.id) {
            R.id.iv_refresh_hot_words -> {
                changeHotWords(view)
            }

            R.id.iv_clear_history -> {
                clearHistory()
            }

            R.id.view_point_item -> {
                when (item?.itemViewType) {
                    105 -> {
                        // An out-of-range childPos yields null, and then nothing happens. A valid
                        // key posts SearchWordBean(2, key) to the activity and reports the history
                        // click.
                        runCatching {
                            SearchConst.searchHistoryList.getOrNull(childPos)
                        }.onSuccess { key ->
                            if (key != null) {
                                ReportArgsHelper.entrance = ReportClickType.HIS_WORD.code
                                searchViewModel?.searchHistoryClickLiveData?.value =
                                    SearchWordBean(2, key)
                                val searchRecommendPageId = BaseConfigMonitor.getSearchRecommendPage()?.pageId
                                SearchReportHelper.reportHistoryWordClick(
                                    key,
                                    searchRecommendPageId.toString(),
                                    searchRecommendPageId,
                                    reportFragmentParams()
                                )
                            }
                        }.onFailure {
                            GCLog.e(
                                TAG,
                                "dispatchItemChildClick() click searchHistory item failed by " + it.message
                            )
                        }
                    }

                    104 -> {
                        // The entrance is set even when childPos matches no word. Algorithm ids
                        // are copied only for words that are not artificial. The word is then
                        // posted as SearchWordBean(3, text, appName), with null fields replaced by
                        // empty strings.
                        runCatching {
                            val selectHotWordInfo = item?.hotSearchWordList?.getOrNull(childPos)
                            ReportArgsHelper.entrance = ReportClickType.HOT_WORD.code
                            if (selectHotWordInfo != null) {
                                if (selectHotWordInfo.isArtificialWord != true) {
                                    ReportArgsHelper.searchAlgoId = SearchCacheHelper.getHotWordAlgoBean()?.algoId ?: ""
                                    ReportArgsHelper.searchAlgoTraceId = SearchCacheHelper.getHotWordAlgoBean()?.algoTraceId ?: ""
                                }
                                ReportArgsHelper.flame = selectHotWordInfo.hot
                                ReportArgsHelper.word_type =
                                    SearchReportHelper.getWordType(selectHotWordInfo, false)
                                ReportArgsHelper.word_info =
                                    SearchReportHelper.getWordInfo(selectHotWordInfo, false)
                                searchViewModel?.searchHistoryClickLiveData?.value =
                                    SearchWordBean(
                                        3,
                                        selectHotWordInfo.text ?: "",
                                        selectHotWordInfo.appName ?: ""
                                    )
                                val searchRecommendPageId = BaseConfigMonitor.getSearchRecommendPage()?.pageId
                                SearchReportHelper.reportWordClick(
                                    selectHotWordInfo.text,
                                    selectHotWordInfo.appName,
                                    childPos,
                                    selectHotWordInfo.hot,
                                    SearchReportHelper.getWordType(selectHotWordInfo, false),
                                    SearchReportHelper.getSalePointObj(selectHotWordInfo, false),
                                    null,
                                    null,
                                    null,
                                    searchRecommendPageId.toString(),
                                    searchRecommendPageId,
                                    selectHotWordInfo.exItemReportInfo,
                                    reportFragmentParams(),
                                    item.assId.toString(),
                                    item.itemViewType.toString(),
                                    position.toString()
                                )
                            }
                        }.onFailure {
                            GCLog.e(
                                SearchRecommendFragment.TAG,
                                " dispatchItemChildClick() click hotSearch item failed by " + it.message
                            )
                        }
                    }

                    106 -> {
                        // Opens the detail page first, then records the item position in the
                        // report globals. The ad click is reported with the 1-based position
                        // childPos + 1.
                        AssemblyHelper.jumpDetailPage(
                            item,
                            childPos,
                            false,
                            reportPageParamBean = reportFragmentParams()
                        )
                        ReportArgsHelper.apply {
                            item_pos = childPos
                            XReportParams.AssParams.item_pos = childPos
                            XReportParams.AssParams.ass_id = "F49"
                        }
                        val select = item?.appList?.getOrNull(childPos)
                        val extraMap = ReportHelperUtils.getExposureClickCommonParams(select, item)
                        SearchReportHelper.reportRecommendAppItemClick(
                            "8810054903",
                            ReportPageCode.SearchActivation.code,
                            0,
                            0,
                            0,
                            ReportClickType.ITEM.code,
                            select?.packageName ?: "",
                            select?.versionCode ?: 0,
                            childPos,
                            select?.channelInfo,
                            SellingPointNewTypeLayout.getSalePointId(select),
                            SellingPointNewTypeLayout.getFilteredSalePointId(select),
                            reportFragmentParams(),
                            extraMap
                        )
                        AdTrackManager.reportAdTrackClick(
                            select,
                            "0",
                            ReportArgsHelper.ass_pos,
                            childPos + 1
                        )
                    }

                    else -> {
                        return super.dispatchItemChildClick(item, view, position, childPos)
                    }
                }
            }

            else -> return super.dispatchItemChildClick(item, view, position, childPos)
        }
        return true
    }

    /**
     * Always true, so the base class enables its load and retry handling for this page.
     */
    override fun supportLoadAndRetry(): Boolean {
        return true
    }
}
