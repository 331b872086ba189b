/*
 * Shows search suggestion items in a list, with an optional horizontal row of "guess you like"
 * words, inside a fragment that shares SearchAppViewModel with its host activity. The owner pushes
 * each new list through notifyAssociativeWordRespLiveData, which swaps the adapter data, scrolls
 * to the top, re-arms the scroll exposure report and rebuilds the word row from
 * viewModel.mLikeSearchData. Item clicks open a detail page, launch a quick game, or post a
 * SearchWordBean into the shared searchHistoryClickLiveData. Report fields live in global holders
 * (ReportArgsHelper, XReportParams) and in the fragment's own param bean, which onVisible,
 * onResume and the click handlers rewrite, so the ids reported depend on the order of those calls.
 */
package com.hihonor.gamecenter.bu_search.fragment

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.view.banner.BannerLayoutManager
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssemblyProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.assembly.AssemblyHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadReportHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.ext.init
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseBuDownloadFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.quickgame.QuickGameUtils
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.report.XTimeReportManager
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.SearchAppActivity
import com.hihonor.gamecenter.bu_search.SearchAppViewModel
import com.hihonor.gamecenter.bu_search.SearchReportHelper
import com.hihonor.gamecenter.bu_search.adapter.RelatedSearchAdapter
import com.hihonor.gamecenter.bu_search.adapter.SearchAppProviderMultiAdapter
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.bu_search.bean.SearchWordBean
import com.hihonor.gamecenter.bu_search.databinding.FragmentSearchSingleListBinding
import com.hihonor.gamecenter.com_utils.utils.AppContext
import unnamed.LogRegistryHelper

class SearchAttachFragment :
    BaseBuDownloadFragment<SearchAppViewModel, FragmentSearchSingleListBinding>() {

    /**
     * Captured from the global page params in onVisible and read back in onInvisible, so the
     * stay-time report uses the source page seen on entry even if the globals change meanwhile.
     */
    private var fromPageType = ""
    private var fromPageId = ""

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_search_single_list

    override fun initData() {
    }

    /**
     * Acts only when the adapter holds no rows, resetting it with a null list; a list already
     * filled by notifyAssociativeWordRespLiveData is left as is.
     */
    override fun lazyLoad() {
        if (mSearchAppAdapter.data.isEmpty()) {
            mSearchAppAdapter.setNewInstance(null)
        }
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Observed with the fragment as lifecycle owner; only errCode 800 empties the list and
        // hides the word row, any other code is just logged.
        viewModel.searchAssociativeErrorLiveData.observe(this) { errCode ->
            GCLog.d("searchAttachFragment", "errCode:${errCode.errCode}")
            if (errCode.errCode == 800) {
                emptySearchList()
            }
        }
    }

    override fun supportLoadAndRetry(): Boolean = false

    /**
     * Scoped to the activity, so this fragment reads and writes the same view model instance as
     * the activity; with no activity the view model is left unassigned.
     */
    override fun initViewModel() {
        activity?.let {
            viewModel = ViewModelProvider(it)[SearchAppViewModel::class.java]
        }
    }

    override fun initView() {
        context?.let {
            // Item animations are off, so whole-list swaps show without change animation.
            binding.recyclerView.itemAnimator = null
            // The decoration added here sits at index 0, which addItemDecoration below relies on
            // when swapping the row spacing.
            binding.recyclerView.init(
                it,
                mSearchAppAdapter
            ).addItemDecoration(mItemDecoration12)
            initLikeSearches()
        }
    }

    fun getSearchAppAdapter(): SearchAppProviderMultiAdapter {
        return mSearchAppAdapter
    }

    override fun getSingleAssemblyAdapter(): BaseAssemblyProviderMultiAdapter<SearchAssemblyInfoBean> {
        return mSearchAppAdapter
    }

    override fun isNeedReportPageVisit(): Boolean = true

    /**
     * Reuses the existing bean when there is one and fixes both page codes to SearchAssociate and
     * both types to "F06"; the ids start empty and setPageId fills them later.
     */
    override fun initReportFragmentParams(reportActivityParamBean: ReportPageParamBean?): ReportPageParamBean {
        val bean = reportFragmentParamBean ?: ReportPageParamBean()
        bean.first_page_code = ReportPageCode.SearchAssociate.code
        bean.current_page_code = ReportPageCode.SearchAssociate.code
        bean.first_page_type = "F06"
        bean.current_page_type = "F06"
        bean.current_page_id = ""
        bean.first_page_id = ""
        return bean
    }

    override fun itemDownloadEventId(): String = "8810062504"

    override fun dispatchItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        // Nullable cast, so every branch below must cope with a null item.
        val data = adapter.getItem(position) as AssemblyInfoBean?
        when (view.id) {
            // Icon tap: page ids are zeroed in both global holders and the fragment params before
            // the detail jump, so the jump and the click report that follows both carry "0" and
            // ass id "F25".
            R.id.iv_app_icon, R.id.view_point_iv_app_icon -> {
                ReportArgsHelper.item_pos = position
                ReportArgsHelper.from_page_id = 0
                ReportArgsHelper.current_page_id = 0
                reportFragmentParams()?.current_page_id = "0"
                reportFragmentParams()?.from_page_id = "0"
                XReportParams.AssParams.ass_id = "F25"
                AssemblyHelper.jumpDetailPage(item = data, childPos = -1,
                    reportPageParamBean = reportFragmentParams(),
                    intentAssId = "F25")
                SearchReportHelper.reportAssociateListItemClick(
                    position,
                    data,
                    data?.assName,
                    reportFragmentParams()?.apply {
                        intentAssId = "F25"
                    })
            }

            // When data or appInfo is null, isReserveType() != true still holds, so the jump runs
            // with an empty search word.
            R.id.btn_download -> {
                ReportArgsHelper.item_pos = position//【必传】当前坑位
                dealDownloadClick(data?.appInfo)
                //跳转结果页
                if (data?.appInfo?.isReserveType() != true) {//非预约类型才跳结果页
                    jumpToSearchResult(data, entrance = ReportClickType.ATTACH_DOWNLOAD.code)
                }
                return false
            }

            else -> return super.dispatchItemChildClick(adapter, view, position)
        }
        // Reached only from the icon branch; every handled branch returns false.
        return false
    }

    /**
     * Both entrance globals are set before the LiveData value, because setValue on the main thread
     * calls active observers at once and they may read the entrance.
     */
    private fun jumpToSearchResult(
        item: AssemblyInfoBean?,
        searchWordType: Int = 6,
        entrance: Int = ReportClickType.ATTACH_ITEM.code
    ) {
        ReportArgsHelper.entrance = entrance
        XReportParams.SearchParams.entrance = entrance
        viewModel.searchHistoryClickLiveData.value = SearchWordBean(
            searchWordType,
            item?.assName ?: ""
        )
    }

    override fun dispatchItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        // gameType 1 items return early, so they never reach the associate click report at the end
        // of this method.
        val item = adapter.getItem(position) as AssemblyInfoBean?
        if (item?.appInfo?.gameType == 1) {
            item.appInfo?.quickGameInfo?.deeplink?.let { deepLink ->
                if (QuickGameUtils.isQuickGameDeepLink(deepLink)) {
                    //快游戏中获取渠道时，使用的是 channelInfo
                    QuickGameUtils.intentToQuickGame(deepLink, position,
                        appInfoBean = item.appInfo,
                        trackingParameter = item.appInfo?.channelInfo,
                        externalJson = item.appInfo?.extraChannelInfo)
                }
            }
            // The download click is reported for every gameType 1 item with appInfo, even when its
            // deep link is missing or not a quick-game link and nothing is launched.
            item.appInfo?.let {
                XDownloadReportHelper.reportDownloadClick(it)
            }
            return false
        } else {
            //应用该搜索推荐APP详情页
            if (adapter.getItemViewType(position) == 5) {
                ReportArgsHelper.item_pos = position//【必传】当前坑位
                ReportArgsHelper.from_page_id = 0
                reportFragmentParams()?.from_page_id = "0"
                AssemblyHelper.jumpDetailPage(item = item, childPos = -1,
                    isNeedSelectCommentTab = false,
                    reportPageParamBean = reportFragmentParams(),
                    intentAssId = "F25")
            } else {
                // Items of view type 5 go to the detail page without the comment tab; any other
                // type posts a search with word type 5 and the default ATTACH_ITEM entrance.
                jumpToSearchResult(item, searchWordType = 5)
            }
        }
        // Runs for both non-quick-game cases, after the jump, with intentAssId set to "F25" on the
        // bean passed.
        XReportParams.AssParams.ass_id = "F25"
        SearchReportHelper.reportAssociateListItemClick(
            position = position,
            associativeWord = item,
            assWord = item?.assName,
            reportFragmentParamBean = reportFragmentParams()?.apply {
                intentAssId = "F25"
            })
        return false
    }

    /**
     * Created on first access, which comes from initView or lazyLoad.
     */
    private val mSearchAppAdapter: SearchAppProviderMultiAdapter by lazy {
        SearchAppProviderMultiAdapter(1)
    }

    private val mYouLikeSearchAdapter: RelatedSearchAdapter by lazy {
        RelatedSearchAdapter()
    }
    /**
     * Used when no word row is shown; resources are read on first access, so the fragment must be
     * attached by then.
     */
    private val mItemDecoration12: LinearCommonDecoration by lazy {
        LinearCommonDecoration(
            bottom = resources.getDimensionPixelSize(R.dimen.magic_dimens_element_vertical_middle_2)
        )
    }
    /**
     * Replaces the other spacing only while the word row is visible.
     */
    private val mItemDecoration4: LinearCommonDecoration by lazy {
        LinearCommonDecoration(
            bottom = resources.getDimensionPixelSize(R.dimen.magic_dimens_element_vertical_small)
        )
    }

    /**
     * Precondition: a decoration already sits at index 0 (added in initView), since
     * getItemDecorationAt(0) throws IndexOutOfBoundsException on an empty list. The reference
     * check swaps only when the current one differs, so repeated calls with the same decoration
     * change nothing.
     */
    private fun addItemDecoration(item: LinearCommonDecoration) {
        if (binding.recyclerView.getItemDecorationAt(0) != item) {
            binding.recyclerView.removeItemDecorationAt(0)
            binding.recyclerView.addItemDecoration(item)
        }
    }

    /**
     * 猜你所搜
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initLikeSearches() {
        binding.rvLikeSearches.itemAnimator = null
        binding.rvLikeSearches.adapter = mYouLikeSearchAdapter
        binding.rvLikeSearches.layoutManager = BannerLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvLikeSearches.addItemDecoration(
            LinearCommonDecoration(
                left = AppContext.appContext.resources.getDimensionPixelSize(R.dimen.margin_s),
                bottom = 0,
                start = AppContext.appContext.resources.getDimensionPixelSize(R.dimen.magic_dimens_max_start)
            )
        )
        // The position indexes viewModel.mLikeSearchData, not the adapter's copy; getOrNull gives
        // null past the end, so such taps do nothing, and any exception is caught and logged.
        mYouLikeSearchAdapter.setOnItemChildClickListener { _, _, position ->
            runCatching {
                viewModel.mLikeSearchData?.searchWordList?.getOrNull(position)
            }.onSuccess { search ->
                if (search != null) {
                    ReportArgsHelper.entrance = ReportClickType.LIKE_SEARCH.code
                    val data = viewModel.mLikeSearchData
                    if (data != null) {
                        // The click is reported only if the like-search data is still present when
                        // read again; the search word is posted either way, with word type 9.
                        SearchReportHelper.reportGuessYouLikeSearchClick(position,
                            data.assId.toString(),
                            data.itemViewType,
                            search,
                            data.inWord,
                            reportPageParamBean = reportFragmentParams())
                    }
                    viewModel.searchHistoryClickLiveData.value =
                        SearchWordBean(9, search)
                }
            }.onFailure {
                GCLog.e(
                    SearchRecommendFragment.TAG,
                    "SearchAttachFragment " +
                            "dispatchItemChildClick() click likeSearches item failed by ${it.message}"
                )
            }
        }
        SearchReportHelper.initRelatedSearchReportExposure(
            binding.rvLikeSearches,
            mIsPageVisible,
            "88100619802",
            reportFragmentParamBean
        )
        // Needs the host to be a SearchAppActivity, or the cast throws; returning false lets the
        // touch carry on to child views.
        binding.llContent.setOnTouchListener { _, _ ->
            val activity = this.activity as SearchAppActivity
            activity.hideKeyboard(this.binding.llContent)
            false
        }
    }

    /**
     * Every scroll reported through reportRv re-runs the attach visit report over the list; it is
     * attached only in notifyAssociativeWordRespLiveData and removed in onInvisible.
     */
    private var mScrollListener: RecyclerView.OnScrollListener = object :
        RecyclerViewReportUtils.RecyclerScrollListener(mIsPageVisible) {
        override fun reportRv(rv: RecyclerView, isOnScrolled: Boolean) {
            SearchReportHelper.reportAttachAppVisit(
                binding.recyclerView,
                reportFragmentParamBean
            )
        }
    }

    override fun onInvisible() {
        // Set before super.onInvisible, falling back to "0" when the view model has no recommend
        // page bean.
        reportFragmentParams()?.from_page_id =
            viewModel.reportRecommendPageParamBean?.current_page_id ?: "0"
        super.onInvisible()
        /**
         * 上报关联词停留时间
         */

        SearchReportHelper.reportSearchAssociateStayTime(
            time = visibleTime,
            first_page_id = reportFragmentParamBean?.first_page_id,
            current_page_id = reportFragmentParamBean?.current_page_id,
            first_page_code = reportFragmentParamBean?.first_page_code,
            current_page_code = reportFragmentParamBean?.current_page_code,
            reportPageParamBean = reportFragmentParamBean,
        )
        // Reports visibleTime with the fromPageType and fromPageId captured in onVisible.
        XTimeReportManager.reportPageStayTime(
            visibleTime,
            "F06",
            "",
            "F06",
            "",
            fromPageType,
            fromPageId
        )
        // The listener goes and the exposure map is cleared only after both stay-time reports have
        // run.
        binding.recyclerView.removeOnScrollListener(mScrollListener)
        SearchReportHelper.clearExposureMap()
    }

    override fun onResume() {
        super.onResume()
        // Page ids from BaseConfigMonitor are written again on each resume as well as in
        // onVisible.
        setPageId()
    }

    override fun onVisible() {
        super.onVisible()
        LogRegistryHelper.setPageCodes(ReportPageCode.SearchAssociate, ReportArgsHelper)
        //页面类型
        XReportParams.PagesParams.from_page_type = XReportParams.PagesParams.current_page_type
        XReportParams.PagesParams.first_page_type = "F06"
        XReportParams.PagesParams.current_page_type = "F06"
        fromPageType = XReportParams.PagesParams.from_page_type
        fromPageId = XReportParams.PagesParams.from_page_id

        // Ids are cleared first; setPageId below refills them only when the config holds a page
        // bean, otherwise they stay "".
        XReportParams.PagesParams.current_page_id = ""
        XReportParams.PagesParams.first_page_id = ""
        ReportArgsHelper.current_page_id = 0
        ReportArgsHelper.flame = null
        ReportArgsHelper.word_type = ""
        ReportArgsHelper.word_info = ""
        reportFragmentParams()?.current_page_id = ""
        reportFragmentParams()?.first_page_id = ""
        reportFragmentParams()?.from_page_id = XReportParams.PagesParams.from_page_id
        reportFragmentParams()?.current_page_code = ReportPageCode.SearchAssociate.code
        reportFragmentParams()?.current_page_type = "F06"
        setPageId()
        /**
         * 点击功能位/热搜词到关联词列表的入口上报
         */

        when (ReportArgsHelper.entrance_to_associate) {
            ReportClickType.SEARCH_RECOMMEND_TO_ASSOCIATE.code -> {
                ReportArgsHelper.from_page_code = ReportPageCode.SearchActivation.code
                XReportParams.PagesParams.from_page_id =
                    viewModel.reportRecommendPageParamBean?.current_page_id ?: "0"
                fromPageId =
                    viewModel.reportRecommendPageParamBean?.current_page_id ?: "0"
                reportFragmentParams()?.from_page_code = ReportPageCode.SearchActivation.code
                reportFragmentParams()?.from_page_id =
                    viewModel.reportRecommendPageParamBean?.current_page_id ?: "0"
            }

            ReportClickType.SEARCH_RESULT_TO_ASSOCIATE.code -> {
                ReportArgsHelper.from_page_code = ReportPageCode.SearchResult.code
                XReportParams.PagesParams.from_page_id =
                    viewModel.reportResultPageParamBean?.current_page_id ?: "0"
                fromPageId =
                    viewModel.reportResultPageParamBean?.current_page_id ?: "0"
                reportFragmentParams()?.from_page_code = ReportPageCode.SearchResult.code
                reportFragmentParams()?.from_page_id =
                    viewModel.reportResultPageParamBean?.current_page_id ?: "0"
            }
        }

        // Sent last, after page ids and the from page have been settled.
        SearchReportHelper.reportAssociateVisit(
            first_page_id = reportFragmentParamBean?.first_page_id,
            current_page_id = reportFragmentParamBean?.current_page_id,
            first_page_code = reportFragmentParamBean?.first_page_code,
            current_page_code = reportFragmentParamBean?.current_page_code,
            entrance = ReportArgsHelper.entrance_to_associate,
            reportPageParamBean = reportFragmentParams()
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Skips the refresh when the view is not built yet or the list is not attached to a
        // window.
        if (!bindingIsInitialized()) return
        if (!binding.recyclerView.isAttachedToWindow) return
        mSearchAppAdapter.notifyDataSetChanged()
    }

    fun notifyAssociativeWordRespLiveData(assemblyInfoBeans: List<SearchAssemblyInfoBean>?) {
        // Lists that arrive while the fragment is not visible are dropped.
        if (isVisible) {
            showContentView()
            viewModel.pageStateLiveData.postValue(BaseViewModel.PageState.CONTENT)

            SearchReportHelper.clearAttachMap()
            // Removed before being maybe added again, since addOnScrollListener does not check for
            // an existing registration and would register it twice.
            binding.recyclerView.removeOnScrollListener(mScrollListener)
            mSearchAppAdapter.setList(assemblyInfoBeans)
            mSearchAppAdapter.reservationButtonStyle = viewModel.mReservationButtonStyle
            // Each new result list starts from the top.
            binding.recyclerView.scrollViewToPosition(0)
            if (mIsPageVisible) {
                if (bindingIsInitialized()) {
                    binding.recyclerView.addOnScrollListener(mScrollListener)
                    // Posted so the first visit report runs after the new rows are laid out.
                    binding.recyclerView.post {
                        SearchReportHelper.reportAttachAppVisit(
                            binding.recyclerView, reportFragmentParamBean
                        )
                    }
                }
            }
            setLikeSearches()
        }
    }

    fun emptySearchList() {
        // Only the row is hidden; the list spacing decoration stays as it was.
        binding.clLikeSearches.visibility = View.GONE
        mSearchAppAdapter.setList(null)
    }

    private fun setLikeSearches() {
        // Resets the row to empty and hidden first, so it is shown only when the current
        // like-search data has a non-null word list; an empty list still shows the row.
        if (context == null) return
        mYouLikeSearchAdapter.data.clear()
        mYouLikeSearchAdapter.notifyDataSetChanged()
        binding.clLikeSearches.visibility = View.GONE
        viewModel.mLikeSearchData?.let {
            val searchWordList = it.searchWordList
            if (searchWordList != null) {
                mYouLikeSearchAdapter.data.addAll(searchWordList)
                // The row keeps the whole bean as its tag, next to the words in the adapter.
                binding.rvLikeSearches.tag = it
                binding.clLikeSearches.visibility = View.VISIBLE

                binding.rvLikeSearches.post {
                    SearchReportHelper.reportRelatedSearchExposure(
                        binding.rvLikeSearches,
                        it,
                        "88100619802",
                        reportFragmentParamBean
                    )
                }
                // The word row visible means the smaller spacing; no data or no list means the
                // mItemDecoration12 spacing.
                addItemDecoration(mItemDecoration4)
            } else {
                addItemDecoration(mItemDecoration12)
            }
        } ?: addItemDecoration(mItemDecoration12)
        mYouLikeSearchAdapter.notifyDataSetChanged()
    }

    fun getCurPageList(): List<SearchAssemblyInfoBean> {
        return mSearchAppAdapter.data
    }

    private fun setPageId() {
        // When the config has no page bean nothing changes. With pageId 12, the string fields get
        // "12" and ReportArgsHelper gets the number 12.
        val pageBean = BaseConfigMonitor.getSearchAttachPageExist()
        pageBean?.let {
            XReportParams.PagesParams.current_page_id = it.pageId.toString()
            XReportParams.PagesParams.first_page_id = it.pageId.toString()

            ReportArgsHelper.current_page_id = it.pageId
            reportFragmentParams()?.current_page_id = it.pageId.toString()
            reportFragmentParams()?.first_page_id = it.pageId.toString()
        }
    }

    companion object {
        /**
         * The report bean, null allowed, is stored in the arguments under
         * "report_page_param_bean".
         */
        fun newInstance(reportPageParamBean: ReportPageParamBean? = null): SearchAttachFragment {
            return SearchAttachFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("report_page_param_bean", reportPageParamBean)
                }
            }
        }
    }
}
