/*
 * Shows the search results for games that a coupon applies to, as a paged grid, and sends
 * analytics events for page visits, keyword changes, item exposure, item clicks and download taps.
 * The host calls doSearchCouponGame with the typed text, and the view model fetches the first page
 * using the product scope that initParam read from the coupon in the arguments. Results come back
 * through the LiveData observers set up in initLiveDataObserve. A refresh either replaces the
 * adapter data or shows the empty view, and a load-more page is appended and decides whether
 * paging goes on. Until initParam has set the scope, search and load-more do nothing, and a scroll
 * listener adjusts the content's bottom margin near the list end and reports exposure when
 * scrolling stops.
 */
package com.hihonor.gamecenter.bu_search.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseAssembliesDownloadFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.LoadingMoreView
import com.hihonor.gamecenter.bu_search.CouponGameSearchActivity
import com.hihonor.gamecenter.bu_search.CouponGameSearchReportHelper
import com.hihonor.gamecenter.bu_search.CouponGameSearchViewModel
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.adapter.CouponGameSearchAdapter
import com.hihonor.gamecenter.bu_search.databinding.FragmentCouponGameResultBinding
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.secure.android.common.intent.IntentUtils

/**
 * The type arguments bind this page to CouponGameSearchViewModel, the
 * FragmentCouponGameResultBinding layout and AssemblyInfoBean list items.
 */
class CouponGameResultFragment :
    BaseAssembliesDownloadFragment<CouponGameSearchViewModel, FragmentCouponGameResultBinding, AssemblyInfoBean>() {

    companion object {
        private const val TAG = "CouponGameResultFragment"

        /**
         * Both beans go into the arguments Bundle. The "scopeInfo" key must match the key that
         * initParam reads back, or the coupon scope stays null and no search runs.
         */
        fun newInstance(
            reportPageParamBean: ReportPageParamBean? = null,
            mVipUserCouponBean: VipUserCouponBean? = null
        ): CouponGameResultFragment {
            return CouponGameResultFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("report_page_param_bean", reportPageParamBean)
                    putSerializable("scopeInfo", mVipUserCouponBean)
                }
            }
        }
    }

    /**
     * Lazy, so one adapter instance is shared by the scroll listener, the span lookup and every
     * result handler.
     */
    private val mCouponGameSearchAdapter by lazy { CouponGameSearchAdapter() }

    private val mOnScrollListener = object : RecyclerView.OnScrollListener() {

        // Computed once, when the fragment instance is created, not on each scroll.
        val marginBottomSize = SizeHelper.getPxFromDp(R.dimen.compat_width_height_12dp)

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val manager = recyclerView.layoutManager as GridLayoutManager
            val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
            // With 20 items, a last visible index of 19 gives true. With an empty list,
            // GridLayoutManager reports NO_POSITION (-1) against an itemCount of 0 minus 1, so
            // this is also true.
            val isLastItemVisible = lastVisibleItemPosition == manager.itemCount - 1
            val layoutParams = binding.llContent.layoutParams as MarginLayoutParams

            // Comparing with false sends a null loadMoreModule to the else branch, which resets
            // the margin to 0.
            if (isLastItemVisible && mCouponGameSearchAdapter.loadMoreModule?.isLoading == false) {
                // The inequality checks stop a layout request being posted on every scroll
                // callback. The params object is changed at once but reassigned in a post, after
                // the current scroll pass.
                if (layoutParams.bottomMargin != marginBottomSize) {
                    layoutParams.bottomMargin = marginBottomSize
                    binding.llContent.post { binding.llContent.layoutParams = layoutParams }
                }
            } else {
                if (layoutParams.bottomMargin != 0) {
                    layoutParams.bottomMargin = 0
                    binding.llContent.post { binding.llContent.layoutParams = layoutParams }
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Exposure is reported only when scrolling settles, not for every intermediate frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                binding.rvAssembly?.let {
                    CouponGameSearchReportHelper.reportCouponGameResultExposure(
                        it,
                        reportFragmentParamBean,
                        viewModel.mKeyWord.value
                    )
                }
            }
        }
    }

    /**
     * Hands the shared adapter to the base class so it can wire item and child click callbacks.
     */
    override fun getAssembliesAdapter(): BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>? {
        return mCouponGameSearchAdapter
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_coupon_game_result
    }

    override fun initData() {
        super.initData()
    }

    /**
     * All four observers use the fragment itself as the lifecycle owner and route each emission to
     * a handler further down.
     */
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.run {
            searchRefreshAppListResp.observe(this@CouponGameResultFragment) {
                onSearchRefreshResult(it)
            }

            searchLoadMoreAppListResp.observe(this@CouponGameResultFragment) {
                onLoadMoreResult(it)
            }

            searchCanGetMoreData.observe(this@CouponGameResultFragment) {
                onCanGetMoreChanged(it)
            }

            searchResultKeyWordData.observe(this@CouponGameResultFragment) {
                onKeyWordChanged(it)
            }
        }
    }

    /**
     * Every event from this page carries the result page code as first and current page. The
     * search recommend page is recorded as the source, and the ids are set to empty strings.
     */
    override fun initParam() {
        super.initParam()
        reportFragmentParamBean?.apply {
            first_page_code = ReportPageCode.PAGE_COUPON_GAME_SEARCH_RESULT.code
            current_page_code = ReportPageCode.PAGE_COUPON_GAME_SEARCH_RESULT.code
            first_page_id = ""
            current_page_id = ""
            from_page_code = ReportPageCode.PAGE_COUPON_GAME_SEARCH_RECOMMEND.code
            from_page_id = ""
            from_ass_id = ""
        }

        viewModel.couponBean = IntentUtils.safeGetSerializable(
            arguments,
            "scopeInfo",
            VipUserCouponBean::class.java
        )
        // Prefers productScopeInfo and falls back to scopeInfo. If both are null, the scope is
        // null and both doSearchCouponGame and onLoadMore return without requesting anything.
        viewModel.mProductScopeInfo =
            viewModel.couponBean?.productScopeInfo ?: viewModel.couponBean?.scopeInfo
    }

    /**
     * The layout manager is installed before the adapter. Load-more is enabled with a
     * LoadingMoreView footer whose trigger calls onLoadMore.
     */
    override fun initView() {
        setLayoutManager()
        binding.rvAssembly.adapter = mCouponGameSearchAdapter
        binding.rvAssembly.enableOverScroll(true)
        binding.rvAssembly.enablePhysicalFling(true)
        mCouponGameSearchAdapter.loadMoreModule?.run {
            loadMoreView = LoadingMoreView()
            isEnableLoadMore = true
            setOnLoadMoreListener { onLoadMore() }
        }
        binding.rvAssembly.addOnScrollListener(mOnScrollListener)
    }

    /**
     * Nothing is fetched when the page becomes visible; results arrive only after a search
     * request.
     */
    override fun lazyLoad() {
    }

    /**
     * The column count can differ after a configuration change, so the grid is rebuilt with a
     * fresh span count.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setLayoutManager()
    }

    /**
     * Detaches the listener so it no longer touches the binding once the view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.rvAssembly?.removeOnScrollListener(mOnScrollListener)
    }

    /**
     * The base class handles the click first, then the click analytics event is sent.
     */
    override fun onItemClickCallBack(item: AssemblyInfoBean?, itemView: View, position: Int) {
        super.onItemClickCallBack(item, itemView, position)
        reportCouponGameItemClick(item, position)
    }

    /**
     * Sends the visit event only when the host is CouponGameSearchActivity; otherwise it returns
     * without reporting. The keyword is taken from the activity, not from the view model.
     */
    override fun onVisible() {
        super.onVisible()
        val parentActivity = activity as? CouponGameSearchActivity ?: return
        val keyWord = parentActivity.getKeyWord()
        CouponGameSearchReportHelper.reportCouponGameResultVisit(
            first_page_code = reportFragmentParamBean?.first_page_code,
            current_page_code = reportFragmentParamBean?.current_page_code,
            first_page_id = reportFragmentParamBean?.first_page_id,
            current_page_id = reportFragmentParamBean?.current_page_id,
            from_page_code = reportFragmentParamBean?.from_page_code,
            from_page_id = reportFragmentParamBean?.from_page_id,
            from_ass_id = reportFragmentParamBean?.from_ass_id,
            in_word = keyWord,
            from_page_type = "F97",
        )
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    /**
     * Fetches the next page with the view model's current mKeyWord value, not with the text last
     * given to doSearchCouponGame.
     */
    private fun onLoadMore() {
        viewModel.mProductScopeInfo?.let {
            viewModel.getCouponGameSearchPageList(
                BaseDataViewModel.GetListDataType.LOAD_MORE,
                it,
                viewModel.mKeyWord.value
            )
        }
    }

    override fun enableAssReport(): Boolean {
        return false
    }

    /**
     * For the download button, the item's appInfo is stamped with this page's report context
     * before the base class handles the tap, so the download it starts carries that context. Taps
     * on other child views go straight to the base class.
     */
    override fun dispatchItemChildClick(
        item: AssemblyInfoBean?,
        childView: View,
        subPosition: Int,
        parentPosition: Int
    ): Boolean {
        when (childView.id) {
            R.id.btn_download -> {
                item?.appInfo?.apply {
                    this.first_page_code = reportFragmentParamBean?.first_page_code ?: ""
                    this.current_page_code = reportFragmentParamBean?.current_page_code ?: ""
                    this.first_page_id = reportFragmentParamBean?.first_page_id
                    this.current_page_id = reportFragmentParamBean?.current_page_id
                    this.from_page_code = reportFragmentParamBean?.from_page_code
                    this.from_page_id = reportFragmentParamBean?.from_page_id
                    this.from_ass_id = reportFragmentParamBean?.from_ass_id
                    this.in_word = viewModel.mKeyWord.value ?: ""
                    this.ass_id = "F12"
                    this.from_page_type = "F97"
                }
            }
        }
        return super.dispatchItemChildClick(item, childView, subPosition, parentPosition)
    }

    /**
     * Nothing is reported when the item or its appInfo is null. item_pos is the adapter position
     * as a string, so position 3 is sent as "3".
     */
    private fun reportCouponGameItemClick(assemblyInfoBean: AssemblyInfoBean?, position: Int) {
        assemblyInfoBean?.let { item ->
            item.appInfo?.let { appInfo ->
                val commonExposureClickParams =
                    ReportHelperUtils.getExposureClickCommonParams(appInfo, item)
                CouponGameSearchReportHelper.reportCouponGameResultClick(
                    first_page_code = reportFragmentParamBean?.first_page_code,
                    current_page_code = reportFragmentParamBean?.current_page_code,
                    first_page_id = reportFragmentParamBean?.first_page_id,
                    current_page_id = reportFragmentParamBean?.current_page_id,
                    from_page_code = reportFragmentParamBean?.from_page_code,
                    from_page_id = reportFragmentParamBean?.from_page_id,
                    from_ass_id = reportFragmentParamBean?.from_ass_id,
                    in_word = viewModel.mKeyWord.value,
                    ass_id = "F12",
                    item_pos = position.toString(),
                    app_package = appInfo.packageName,
                    app_version = appInfo.versionCode?.toString(),
                    trackingParameter = appInfo.channelInfo,
                    externalJson = appInfo.extraChannelInfo,
                    from_page_type = "F97",
                    request_id = appInfo.reqId,
                    extendReportMap = commonExposureClickParams
                )
            }
        }
    }

    private fun setLayoutManager() {
        // The layout is not reversed.
        val manager = GridLayoutManager(context, UIColumnHelper.getCommCount(), RecyclerView.VERTICAL, false)
        // With 4 columns, a type 5 item takes 1 span, so four of them share a row, while any other
        // type takes all 4 spans.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // view type 5 occupies a single column, everything else spans the full row
                return when (mCouponGameSearchAdapter.getItemViewType(position)) {
                    5 -> 1
                    else -> UIColumnHelper.getCommCount()
                }
            }
        }
        binding.rvAssembly.layoutManager = manager
    }

    /**
     * An empty refresh only swaps in the empty view, leaving the adapter's data as it was.
     */
    private fun onSearchRefreshResult(list: List<AssemblyInfoBean>) {
        if (list.isEmpty()) {
            binding.llContent.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        } else {
            mCouponGameSearchAdapter.run {
                // Clearing and notifying before addData drops the previous result set before the
                // new one is inserted.
                data.clear()
                notifyDataSetChanged()
                addData(list)
                binding.llContent.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
                binding.rvAssembly?.scrollToPosition(0)
                // Posted so exposure is measured after the new items have been laid out at the top
                // of the list.
                binding.rvAssembly?.post {
                    reportResultExposure()
                }
            }
        }

        // Runs in both branches, so a load-more footer left over from an earlier page stops
        // loading.
        mCouponGameSearchAdapter.loadMoreModule?.loadMoreComplete()
    }

    private fun onLoadMoreResult(list: List<AssemblyInfoBean>) {
        mCouponGameSearchAdapter.addData(list)
        mCouponGameSearchAdapter.loadMoreModule?.loadMoreComplete()
        // An empty page turns paging off. A later searchCanGetMoreData emission can still override
        // this.
        mCouponGameSearchAdapter.loadMoreModule?.isEnableLoadMore = list.isNotEmpty()
    }

    /**
     * Lets the view model decide directly whether the footer keeps requesting pages.
     */
    private fun onCanGetMoreChanged(status: Boolean) {
        mCouponGameSearchAdapter.loadMoreModule?.isEnableLoadMore = status
    }

    private fun reportResultExposure() {
        binding.rvAssembly?.let {
            CouponGameSearchReportHelper.run {
                // Empties the helper's mResultHasReportItemPosList before reporting, so the new
                // result set is counted from an empty list.
                mResultHasReportItemPosList.clear()
                reportCouponGameResultExposure(
                    it,
                    reportFragmentParamBean,
                    viewModel.mKeyWord.value
                )
            }
        }
    }

    private fun onKeyWordChanged(keyword: String) {
        // Blank keywords send no event. The view model's mKeyWord value and the new keyword are
        // both passed.
        if (keyword.isNotBlank()) {
            CouponGameSearchReportHelper.reportCouponGameResultKeyWord(
                reportFragmentParamBean?.first_page_code,
                reportFragmentParamBean?.current_page_code,
                reportFragmentParamBean?.first_page_id,
                reportFragmentParamBean?.current_page_id,
                reportFragmentParamBean?.from_page_code,
                reportFragmentParamBean?.from_page_id,
                reportFragmentParamBean?.from_ass_id,
                viewModel.mKeyWord.value,
                keyword,
                "F97"
            )
        }
    }

    /**
     * Public entry point for a new search. It requests a page refresh for the given text and
     * silently does nothing while the coupon scope is null.
     */
    fun doSearchCouponGame(editText: String) {
        viewModel.mProductScopeInfo?.let {
            viewModel.getCouponGameSearchPageList(
                BaseDataViewModel.GetListDataType.PAGE_REFRESH,
                it, editText
            )
        }
    }

}
