/*
 * Shows the search recommendation page as one RecyclerView whose adapter holds assembly beans of
 * several view types: 4001 for hot words, 4003 for search history and 4004 for an app list. Two
 * view-model LiveData streams feed it: full recommendation lists replace the adapter data, while
 * hot-word refreshes patch only the 4001 entry in place. onVisible and onInvisible rewrite the
 * global report page parameters to type F05 and report visits, exposure and stay time. Child
 * clicks arrive in dispatchItemChildClick and are routed by view id, then by item view type.
 * mShowHotWordIndex is shared by changeHotWords and refreshFirstPage to page through the hot
 * words.
 */
package com.hihonor.gamecenter.bu_search.fragment

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.base_net.data.SearchHotAppBean
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.layoutManager.WrapFlexboxLayoutManager
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_base.assembly.AssemblyHelper
import com.hihonor.gamecenter.bu_base.ext.doWithDelay
import com.hihonor.gamecenter.bu_base.ext.init
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.bu_base.report.XTimeReportManager
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.SearchAppActivity
import com.hihonor.gamecenter.bu_search.SearchAppViewModel
import com.hihonor.gamecenter.bu_search.SearchReportHelper
import com.hihonor.gamecenter.bu_search.XSearchReportManager
import com.hihonor.gamecenter.bu_search.adapter.SearchAssembliesDiffCallBack
import com.hihonor.gamecenter.bu_search.adapter.SearchAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.bu_search.bean.SearchWordBean
import com.hihonor.gamecenter.bu_search.cache.SearchCacheHelper
import com.hihonor.gamecenter.bu_search.databinding.FragmentSearchRecommendBinding
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import unnamed.LogRegistryHelper
import unnamed.MiscHelperUtils

/**
 * The adapter drives the page; the view model is fetched with the host activity as argument rather
 * than created per fragment.
 */
class SearchRecommendFragment : SearchAssembliesDownloadFragment<SearchAppViewModel,
    FragmentSearchRecommendBinding>() {
    companion object {
        /**
         * simpleName is nullable, so the log calls below pass it through orEmpty().
         */
        val TAG = SearchRecommendFragment::class.simpleName

        /**
         * The bean is stored under "report_page_param_bean"; a null bean is stored as null rather
         * than omitted.
         */
        fun newInstance(reportPageParamBean: ReportPageParamBean? = null): SearchRecommendFragment {
            val fragment = SearchRecommendFragment()
            val args = Bundle()
            args.putSerializable("report_page_param_bean", reportPageParamBean)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays false until the first non-empty list is shown; after that, every new list also re-arms
     * exposure and schedules a delayed visit report.
     */
    private var mHasLoadData = false
    /**
     * Only 0 or 1; once set to 1 it is never reset, and while it is 1 the first list load skips
     * exposure setup.
     */
    private var mIsCache = 0// 是否来自缓存
    /**
     * Start offset passed to the view model for the next batch of hot words; it goes back to 0
     * once offset + 10 exceeds the cached hot-word list size.
     */
    private var mShowHotWordIndex = 0// 需要显示的热词位置
    var type = 0
    /**
     * Created on first access; getAssembliesAdapter returns this same instance, so the base class
     * and this fragment work on one adapter.
     */
    private val mSearchAssembliesAdapter by lazy { SearchAssembliesProviderMultiAdapter() }
    override fun getAssembliesAdapter(): SearchAssembliesProviderMultiAdapter {
        return mSearchAssembliesAdapter
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_search_recommend
    }

    /**
     * The first onVisible only clears this flag; history refresh and the list visit report run
     * from the second onVisible onward.
     */
    private var mIsFirstVisible = true
    /**
     * Captured at the end of each onVisible and read by onInvisible for the stay-time report.
     */
    private var fromPageType: String = ""
    private var fromPageId: String = ""

    override fun isNeedReportPageVisit(): Boolean {
        return true
    }

    /**
     * Left empty because data arrives only through the observers registered in
     * initLiveDataObserve.
     */
    override fun initData() {
    }

    /**
     * Both observers use the fragment itself as lifecycle owner.
     */
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.mRecommendAssemblies.observe(this) {
            handleRecommendAssemblies(it)
        }

        viewModel.mRefreshHotWord.observe(this) {
            handleHotAppList(it)
        }
    }

    /**
     * Reuses the existing fragment bean when present and ignores the activity bean; page code is
     * SearchActivation, type F05 and both ids are empty. from_page_type is copied from the global
     * current type, which holds the previous page until onVisible overwrites it.
     */
    override fun initReportFragmentParams(reportActivityParamBean: ReportPageParamBean?): ReportPageParamBean {
        val reportPageParamBean = reportFragmentParamBean ?: ReportPageParamBean()
        reportPageParamBean.first_page_code = ReportPageCode.SearchActivation.code
        reportPageParamBean.current_page_code =
            ReportPageCode.SearchActivation.code
        reportPageParamBean.first_page_type = "F05"
        reportPageParamBean.current_page_type = "F05"
        reportPageParamBean.from_page_type = XReportParams.PagesParams.current_page_type
        reportPageParamBean.first_page_id = ""
        reportPageParamBean.current_page_id = ""
        return reportPageParamBean
    }

    override fun initView() {
        // Gives the data-binding layout a reference to this fragment.
        binding.fragment = this
        binding.rvAssembly.apply {
            init(
                context,
                mSearchAssembliesAdapter
            ).addItemDecoration(
                LinearCommonDecoration(
                    left = SizeHelper.getPxFromDp(R.dimen.margin_xl)
                )
            )
            // Turns off default item animations, so notifyItemChanged on the hot-word or history
            // entry redraws without a change animation.
            itemAnimator = null
        }
        mSearchAssembliesAdapter.setDiffCallback(SearchAssembliesDiffCallBack())
    }

    override fun initViewModel() {
        activity?.let {
            // viewModel is assigned only while an activity is attached.
            viewModel = MiscHelperUtils.getViewModel(it, SearchAppViewModel::class.java)
        }
    }

    override fun lazyLoad() {
    }

    /**
     * Rebinds every item so layouts are redone for the new configuration; skipped before the
     * binding exists or while the list is detached.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!bindingIsInitialized()) {
            return
        }
        if (!binding.rvAssembly.isAttachedToWindow) {
            return
        }
        mSearchAssembliesAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Adapter data is saved through SearchCacheHelper before clearSearchCache is called; this
        // order runs on every view destruction.
        SearchCacheHelper.saveSearchRecommendDta(mSearchAssembliesAdapter.data)
        SearchCacheHelper.clearSearchCache()
    }

    /**
     * Reports stay time through two reporters, the second using the from type and id captured at
     * the last onVisible, then clears the exposure map so the next visible period starts empty.
     */
    override fun onInvisible() {
        super.onInvisible()
        // 上报搜索推荐页停留
        SearchReportHelper.reportSearchRecmmoendStayTime(
            visibleTime,
            reportFragmentParamBean?.first_page_id,
            reportFragmentParamBean?.current_page_id,
            reportFragmentParamBean?.first_page_code,
            reportFragmentParamBean?.current_page_code,
            reportFragmentParams()
        )
        // Type F05 is passed as both first and current page type, with empty page ids.
        XTimeReportManager.reportPageStayTime(
            visibleTime, "F05",
            "", "F05", "", fromPageType, fromPageId
        )
        // 清空曝光队列
        SearchReportHelper.clearExposureMap()
    }

    /**
     * Reports the recommend visit, then resets global page parameters to this page; on every visit
     * after the first it also refreshes history and reports the list area.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onVisible() {
        super.onVisible()
        binding.rvAssembly.visibility = View.VISIBLE
        // Each copy runs only if reportFragmentParams() returns non-null; the values come from the
        // view model's recommend bean.
        reportFragmentParams()?.let {
            it.from_page_code = viewModel.reportRecommendPageParamBean?.from_page_code
        }
        reportFragmentParams()?.let {
            it.from_page_id = viewModel.reportRecommendPageParamBean?.from_page_id
        }
        SearchReportHelper.reportRecommendVisit(
            ReportArgsHelper.search_default_word,
            reportPageParamBean = reportFragmentParams()
        )
        ReportArgsHelper.first_page_code = ReportPageCode.SearchActivation.code
        // from_page_type must take the old current_page_type before current_page_type is set to
        // F05 two lines later.
        XReportParams.PagesParams.from_page_type =
            XReportParams.PagesParams.current_page_type
        XReportParams.PagesParams.current_page_id = ""
        XReportParams.PagesParams.first_page_id = ""
        XReportParams.PagesParams.current_page_type = "F05"
        XReportParams.PagesParams.first_page_type = "F05"
        // first_page_code was just set to SearchActivation, so the current code becomes
        // SearchActivation too.
        ReportArgsHelper.current_page_code = ReportArgsHelper.first_page_code
        // Clears the value set by a hot-word click, so it is not sent with later reports.
        ReportArgsHelper.flame = null
        if (mIsFirstVisible) {
            mIsFirstVisible = false
        } else {
            notifySearchHistory()
            showContentView()
            // 上报列表区域
            SearchReportHelper.childRvVisit(binding.rvAssembly, false, reportFragmentParamBean)
        }
        // Runs after from_page_type was overwritten above; for example, arriving from type F01
        // makes fromPageType F01 for the later onInvisible report.
        fromPageType = XReportParams.PagesParams.from_page_type
        fromPageId = XReportParams.PagesParams.from_page_id
    }

    /**
     * Sets mIsCache to 1 when the host SearchAppActivity has mFormCache set, then shows content
     * and the list.
     */
    private fun handleRecommendAssemblies(assemblyInfoBeans: List<SearchAssemblyInfoBean>) {
        if (mIsCache != 1 && activity != null && activity is SearchAppActivity) {
            if ((activity as SearchAppActivity).mFormCache) {
                mIsCache = 1
            }
        }
        showContentView()
        showSearchRecommendAssemblies(assemblyInfoBeans)
    }

    /**
     * Worked example: offset 0 and 10 hot words shown give offset 10, which is requested; with 18
     * cached words, 10 + 10 > 18 resets the offset to 0 for the next tap. The icon then spins one
     * full turn in 300 ms.
     */
    private fun changeHotWords(view: View) {
        XSearchReportManager.reportHotWordClick(click_type = ReportClickType.CHANGE.code)
        mShowHotWordIndex += getSearchHotWordsShowItemCount()
        // The request uses the advanced offset before any reset below.
        viewModel.getSearchHotWordsListDta(mShowHotWordIndex, BaseDataViewModel.GetListDataType.DEFAULT)
        if (mShowHotWordIndex + 10 >
            SearchCacheHelper.getHotWordListDta().size
        ) {
            mShowHotWordIndex = 0
        }
        val objectAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
        objectAnimator.duration = 300
        objectAnimator.start()
    }

    /**
     * Ignores empty lists, so existing content stays; also does nothing before the binding exists
     * or while the list is detached.
     */
    private fun showSearchRecommendAssemblies(assemblyInfoBeans: List<SearchAssemblyInfoBean>) {
        if (!bindingIsInitialized()) {
            return
        }
        if (!binding.rvAssembly.isAttachedToWindow) {
            return
        }
        if (assemblyInfoBeans.isEmpty()) {
            return
        }
        // First load: exposure is set up before setList, and only when the data is not from cache.
        // Later loads set the list first, then exposure, then a deferred visit report.
        if (!mHasLoadData) {
            if (mIsCache != 1) {
                SearchReportHelper.initReportExposure(
                    binding.rvAssembly,
                    isPageVisible = mIsPageVisible,
                    pageType = 1,
                    reportId = "",
                    reportFragmentParamBean = reportFragmentParamBean
                )
            }
            mSearchAssembliesAdapter.setList(assemblyInfoBeans)
            mHasLoadData = true
        } else {
            mSearchAssembliesAdapter.setList(assemblyInfoBeans)
            SearchReportHelper.initReportExposure(
                binding.rvAssembly,
                isPageVisible = mIsPageVisible,
                pageType = 1,
                reportId = "",
                reportFragmentParamBean = reportFragmentParamBean
            )
            // The visit report is deferred through doWithDelay instead of running right after
            // setList.
            binding.rvAssembly.doWithDelay({
                reportAssemblyVisit()
            })
        }
    }

    private fun reportAssemblyVisit() {
        // The false flag reports the general list area.
        SearchReportHelper.childRvVisit(binding.rvAssembly, false, reportFragmentParamBean)
    }

    private fun reportHotWordsRvVisit() {
        // The true flag reports the hot-words area.
        SearchReportHelper.childRvVisit(binding.rvAssembly, true, reportFragmentParamBean)
    }

    private fun handleHotAppList(list: List<SearchHotAppBean>) {
        // Runs before the guards, so hot-word report state is cleared even when the list cannot be
        // updated.
        SearchReportHelper.clearHotWords()
        if (!bindingIsInitialized()) {
            return
        }
        if (!binding.rvAssembly.isAttachedToWindow) {
            return
        }
        // Only the first 4001 item is patched; return@filter leaves the loop. With no 4001 item,
        // nothing changes.
        run filter@{
            mSearchAssembliesAdapter.data.forEachIndexed { index, assemblyInfoBean ->
                if (assemblyInfoBean.itemViewType == 4001) {
                    assemblyInfoBean.searchHotAppBeanList = list
                    mSearchAssembliesAdapter.notifyItemChanged(index)
                    binding.rvAssembly.doWithDelay({ reportHotWordsRvVisit() })
                    return@filter
                }
            }
        }
    }

    /**
     * An empty history list changes nothing, including an existing 4003 item. Otherwise the first
     * 4003 item is updated in place, or a new one is inserted at the top.
     */
    private fun notifySearchHistory() {
        if (!bindingIsInitialized()) {
            return
        }
        if (!binding.rvAssembly.isAttachedToWindow) {
            return
        }
        val list = viewModel.getSearchHistoryList()
        if (list.isNotEmpty()) {
            if (mSearchAssembliesAdapter.data.isNotEmpty()) {
                mSearchAssembliesAdapter.data.forEachIndexed { i, searchAssemblyInfoBean ->
                    if (searchAssemblyInfoBean.itemViewType == 4003) {
                        searchAssemblyInfoBean.searchHistoryList = list
                        mSearchAssembliesAdapter.notifyItemChanged(i)
                        // forEachIndexed is inline, so this return leaves notifySearchHistory and
                        // skips the insertion below.
                        return
                    }
                }
            }
            // 列表中没有历史记录项时插入到顶部
            val searchAssemblyInfoBean = SearchAssemblyInfoBean()
            searchAssemblyInfoBean.itemViewType = 4003
            searchAssemblyInfoBean.searchHistoryList = list
            mSearchAssembliesAdapter.addData(0, searchAssemblyInfoBean)
            // Scrolls to the top so the newly inserted history item at index 0 is visible.
            binding.rvAssembly.scrollToPosition(0)
        }
    }

    private fun clearHistory() {
        if (!bindingIsInitialized()) {
            return
        }
        if (!binding.rvAssembly.isAttachedToWindow) {
            return
        }
        // The persisted history string is emptied only after both guards pass; then the first 4003
        // item, if any, is removed.
        GcSPHelper.searchHistory = ""
        mSearchAssembliesAdapter.data.find {
            it.itemViewType == 4003
        }?.let {
            mSearchAssembliesAdapter.remove(it)
        }
    }

    /**
     * Returns the child adapter item count of the nested flexbox list inside the 4001 item, or 0
     * if that view is not bound or uses another layout manager; if several 4001 items exist, the
     * last one found wins.
     */
    private fun getSearchHotWordsShowItemCount(): Int {
        var childItemCount: Int = 0
        mSearchAssembliesAdapter.data.forEachIndexed { index, assemblyInfoBean ->
            if (assemblyInfoBean.itemViewType == 4001) {
                val view = mSearchAssembliesAdapter.getViewByPosition(
                    index,
                    R.id.recycler_view_child
                )
                val layoutManager = (view as? RecyclerView)?.layoutManager
                val flexLayoutManager = layoutManager as? WrapFlexboxLayoutManager
                flexLayoutManager?.itemCount?.let {
                    childItemCount = it
                }
            }
        }
        return childItemCount
    }

    /**
     * 组装item部分点击
     */
    override fun dispatchItemChildClick(
        item: SearchAssemblyInfoBean?,
        view: View,
        parentPosition: Int,
        childPosition: Int
    ): Boolean {
        // Returns true when the click was handled here and false for ids or view types this method
        // does not handle.
        when (view.id) {
            R.id.iv_refresh_hot_words -> {// 刷新热词
                changeHotWords(view)
                return true
            }
            R.id.iv_clear_history -> {// 清除历史
                clearHistory()
                return true
            }
            R.id.view_point_item -> {
                when (item?.itemViewType) {
                    4003 -> {
                        // An out-of-range position gives null and is ignored silently; thrown
                        // errors are logged. The click counts as handled in both cases.
                        kotlin.runCatching {
                            item.searchHistoryList?.getOrNull(childPosition)
                        }.onFailure { e ->
                            LogRegistryHelper.logError(
                                "SearchRecommendFragment dispatchItemChildClick()" +
                                    " click searchHistory item failed by ",
                                e.message,
                                TAG.orEmpty()
                            )
                        }.onSuccess { word ->
                            word?.run {
                                ReportArgsHelper.entrance = ReportClickType.HIS_WORD.code
                                // The code passes 2 for history-word clicks and 3 for hot-word
                                // clicks.
                                viewModel.searchHistoryClickLiveData.value = SearchWordBean(
                                    2, this
                                )
                                SearchReportHelper.reportHistoryWordClick(this, null, null, reportFragmentParams())
                            }
                        }
                        return true
                    }
                    4001 -> {
                        // Any exception in this block is logged and the click still returns true.
                        kotlin.runCatching {
                            val hotAppBean = item.searchHotAppBeanList?.getOrNull(childPosition)
                            hotAppBean?.run {
                                ReportArgsHelper.entrance = ReportClickType.HOT_WORD.code
                                ReportArgsHelper.flame = hot// 热搜热词需要上传火苗参数
                                // Algorithm ids are set when isArtificialWord is false or null;
                                // for artificial words the previous global values are left
                                // untouched.
                                if (hotAppBean.isArtificialWord != true) {
                                    ReportArgsHelper.searchAlgoId =
                                        SearchCacheHelper.getHotWordAlgoBean()?.algoId
                                            ?: ""
                                    ReportArgsHelper.searchAlgoTraceId =
                                        SearchCacheHelper.getHotWordAlgoBean()?.algoTraceId
                                            ?: ""
                                }
                                // Null text or appName is sent as an empty string.
                                viewModel.searchHistoryClickLiveData.value = SearchWordBean(
                                    3,
                                    text ?: "",
                                    appName ?: ""
                                )
                                // The parent position and assembly id are passed as strings, and
                                // the sale point and word type come from the hot-word bean.
                                SearchReportHelper.reportWordClick(
                                    text,
                                    appName,
                                    childPosition,
                                    hotAppBean.hot,
                                    SearchReportHelper.getWordType(hotAppBean, false),
                                    SearchReportHelper.getSalePointObj(hotAppBean, false),
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    hotAppBean.exItemReportInfo,
                                    reportFragmentParams(),
                                    item.assId.toString(),
                                    item.itemViewType.toString(),
                                    parentPosition.toString()
                                )
                            }
                        }.onFailure { e ->
                            LogRegistryHelper.logError(
                                "SearchRecommendFragment dispatchItemChildClick() " +
                                    "click hotSearch item failed by ",
                                e.message,
                                TAG.orEmpty()
                            )
                        }
                        return true
                    }
                    4004 -> {
                        // The detail page is opened before the global item position and assembly
                        // id are set for the reports that follow.
                        AssemblyHelper.jumpDetailPage(
                            item,
                            childPosition,
                            false,
                            reportPageParamBean = reportFragmentParams()
                        )
                        ReportArgsHelper.item_pos = childPosition
                        XReportParams.AssParams.item_pos = childPosition
                        XReportParams.AssParams.ass_id = "F49"
                        // Is null when childPosition is out of range; the reports then fall back
                        // to an empty package name and version 0.
                        val appInfoBean = item.appList.getOrNull(childPosition)
                        val exposureClickCommonParams = ReportHelperUtils.getExposureClickCommonParams(
                            appInfoBean,
                            item
                        )
                        SearchReportHelper.reportRecommendAppItemClick(
                            "8810054903",
                            ReportPageCode.SearchActivation.code,
                            0,
                            0,
                            0,
                            ReportClickType.ITEM.code,
                            appInfoBean?.packageName.orEmpty(),
                            appInfoBean?.versionCode ?: 0,
                            childPosition,
                            appInfoBean?.channelInfo,
                            SellingPointNewTypeLayout.getSalePointId(appInfoBean),
                            SellingPointNewTypeLayout.getFilteredSalePointId(appInfoBean),
                            reportFragmentParams(),
                            exposureClickCommonParams
                        )
                        // Item position is one-based here: child 0 is sent as 1.
                        AdTrackManager.reportAdTrackClick(
                            appInfo = appInfoBean,
                            clickType = "0",
                            assPos = ReportArgsHelper.ass_pos,
                            itemPos = childPosition + 1
                        )
                        return true
                    }
                    else -> {}
                }
                // view_point_item clicks on view types other than 4003, 4001 and 4004 are not
                // handled.
                return false
            }
            else -> {
                return false
            }
        }
    }

    override fun onItemClickCallBack(item: SearchAssemblyInfoBean?, view: View, parentPosition: Int) {
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    /**
     * Advances the shared hot-word offset like changeHotWords but requests the whole
     * recommendation data; with offset 0, 10 words shown and 15 cached, it requests offset 10 and
     * then resets to 0 because 20 > 15.
     */
    fun refreshFirstPage() {
        mShowHotWordIndex += getSearchHotWordsShowItemCount()
        viewModel.getSearchRecommendDta(BaseDataViewModel.GetListDataType.DEFAULT, mShowHotWordIndex)
        if (mShowHotWordIndex + 10 >
            SearchCacheHelper.getHotWordListDta().size
        ) {
            mShowHotWordIndex = 0
        }
    }
}
