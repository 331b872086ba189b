/*
 * Shows a paged grid of games that a VIP coupon applies to, with a header row, an empty state,
 * load-more paging and visit, exposure and click reporting. The flow starts in newInstance, which
 * stores the coupon in the arguments. initParam then reads it back and resolves a product scope
 * into the view model. initData requests the first page with that scope, and the LiveData
 * observers fill the adapter or show the empty view. The report bean is rewritten in initParam, so
 * every later visit, click and download report carries this page's code.
 */
package com.hihonor.gamecenter.bu_search.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.hihonor.gamecenter.bu_search.CouponGameSearchReportHelper
import com.hihonor.gamecenter.bu_search.CouponGameSearchViewModel
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.adapter.CouponGameSearchAdapter
import com.hihonor.gamecenter.bu_search.databinding.FragmentCouponGameRecommendBinding
import com.hihonor.secure.android.common.intent.IntentUtils

/**
优惠券无智能推荐，使用分类/搜索返回游戏推荐游戏 主页
 */

class CouponGameRecommendFragment : BaseAssembliesDownloadFragment<CouponGameSearchViewModel,
    FragmentCouponGameRecommendBinding, AssemblyInfoBean>() {

    /**
     * One adapter instance is shared by the base class (via getAssembliesAdapter), the span
     * lookup, the observers and the load-more listener.
     */
    private val mCouponGameSearchAdapter by lazy { CouponGameSearchAdapter() }
    override fun getAssembliesAdapter(): BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>? {
        return mCouponGameSearchAdapter
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_coupon_game_recommend
    }

    /**
     * A request is made only when initParam resolved a scope; with no scope nothing loads and the
     * list stays as laid out.
     */
    override fun initData() {
        super.initData()
        viewModel.mProductScopeInfo?.let {
            viewModel.getCouponGamePageList(BaseDataViewModel.GetListDataType.PAGE_REFRESH, it)
        }
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // On refresh, an empty result shows the empty view. Otherwise a blank bean with
        // itemViewType 1 is inserted at index 0 of the delivered list itself as a header. This
        // shifts every game one position down, which is why the click and download reports
        // subtract 1 from the position.
        viewModel.allRefreshAppListResp.observe(this) { it ->
            if (it.isEmpty()) {
                binding.llContent.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
            } else {
                //添加头插布局
                val assemblyInfoBean = AssemblyInfoBean()
                assemblyInfoBean.itemViewType = 1
                it.add(0, assemblyInfoBean)
                mCouponGameSearchAdapter.setList(it)
                binding.rvAssembly?.scrollToTop()
                binding.llContent.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
                // Posting lets the RecyclerView lay out the new items before exposure is measured.
                // Clearing the reported-position list first lets positions already reported before
                // this refresh count again.
                binding.rvAssembly?.post {
                    binding.rvAssembly?.let {
                        CouponGameSearchReportHelper.mRecommendHasReportItemPosList.clear()
                        CouponGameSearchReportHelper.reportCouponGameRecommendExposure(it, reportFragmentParamBean)
                    }
                }
            }
            // Runs in both branches so a pending load-more state ends even when the refresh came
            // back empty.
            mCouponGameSearchAdapter.loadMoreModule?.loadMoreComplete()
        }
        // Loaded pages are appended after existing items, and an empty page turns further
        // load-more off.
        viewModel.allLoadMoreAppListResp.observe(this) { it ->
            mCouponGameSearchAdapter.addData(it)
            mCouponGameSearchAdapter.loadMoreModule?.loadMoreComplete()
            mCouponGameSearchAdapter.loadMoreModule?.isEnableLoadMore = it.isNotEmpty()
        }
        // The view model's own more-data flag can also switch load-more on or off independently of
        // page contents.
        viewModel.allCanGetMoreData.observe(this) {
            mCouponGameSearchAdapter.loadMoreModule?.isEnableLoadMore = it
        }

    }

    /**
     * Left empty because the first request is made from initData instead.
     */
    override fun lazyLoad() {

    }

    override fun initParam() {
        super.initParam()
        // This must be read before apply overwrites current_page_code. For example, arriving from
        // page X gives from_page_code X, while the first and current codes become this page's
        // code.
        val fromPageCode = reportFragmentParamBean?.current_page_code
            //新上报实体
        reportFragmentParamBean?.apply {
            first_page_code = ReportPageCode.PAGE_COUPON_GAME_SEARCH_RECOMMEND.code
            current_page_code = ReportPageCode.PAGE_COUPON_GAME_SEARCH_RECOMMEND.code
            first_page_id = ""
            current_page_id = ""
            from_page_code = fromPageCode
            from_page_id = ""
            from_ass_id="F01"
        }
        // The key matches the one written by newInstance.
        viewModel.couponBean = IntentUtils.safeGetSerializable(arguments, "scopeInfo", VipUserCouponBean::class.java)
        val couponBeanScope =  viewModel.couponBean?.productScopeInfo
        // productScopeInfo is preferred and scopeInfo is the fallback. If both are null, or no
        // coupon was passed, initData and onLoadMore make no request.
        viewModel.mProductScopeInfo = couponBeanScope ?: viewModel.couponBean?.scopeInfo
    }

    override fun initView() {
        setLayoutManager()
        binding.rvAssembly.adapter = mCouponGameSearchAdapter
        binding.rvAssembly.enableOverScroll(false)
        binding.rvAssembly.enablePhysicalFling(false)
        //设置刷新和加载动画
        mCouponGameSearchAdapter.loadMoreModule?.apply {
            loadMoreView = LoadingMoreView()
            isEnableLoadMore = true
            setOnLoadMoreListener {
                onLoadMore()
            }
        }
        binding.rvAssembly.addOnScrollListener(mOnScrollListener)
    }

    /**
     * Exposure is reported only when scrolling settles to idle, not during drags or flings.
     */
    private val mOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int){
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                binding.rvAssembly?.let {
                    CouponGameSearchReportHelper.reportCouponGameRecommendExposure(it, reportFragmentParamBean)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the listener that initView attached, so it no longer reports against a
        // destroyed view.
        binding.rvAssembly?.removeOnScrollListener(mOnScrollListener)

    }

    /**
     * Requests the next page with the same scope used for the refresh.
     */
    private fun onLoadMore() {
        viewModel.mProductScopeInfo?.let {
            viewModel.getCouponGamePageList(BaseDataViewModel.GetListDataType.LOAD_MORE, it)
        }
    }

    /**
     * The base class handles the click first, then a click report is sent for the item.
     */
    override fun onItemClickCallBack(item: AssemblyInfoBean?, view: View, position: Int) {
        super.onItemClickCallBack(item, view, position)
        reportCouponGameItemClick(item, position)
    }

    override fun dispatchItemChildClick(
        item: AssemblyInfoBean?,
        view: View,
        position: Int,
        childViewPosition: Int
    ): Boolean {
        // Only the download button is handled here. It copies this page's report fields into the
        // item's appInfo before the base dispatch, so the download is reported with them.
        // itemPosition drops the header offset, for example adapter position 3 becomes 2.
        if (R.id.btn_download == view.id) {
            item?.run {
                //新上报实体
                appInfo?.apply {
                    first_page_code = reportFragmentParamBean?.first_page_code ?: ""
                    current_page_code = reportFragmentParamBean?.current_page_code ?: ""
                    first_page_id = reportFragmentParamBean?.first_page_id
                    current_page_id = reportFragmentParamBean?.current_page_id
                    from_page_code = reportFragmentParamBean?.from_page_code
                    from_page_id = reportFragmentParamBean?.from_page_id
                    from_ass_id = reportFragmentParamBean?.from_ass_id
                    ass_id = "F12"
                    itemPosition = position - 1
                }
            }
        }
        return super.dispatchItemChildClick(item, view, position, childViewPosition)
    }

    override fun onVisible() {
        super.onVisible()
        // Sends a visit report with the page codes and ids set in initParam each time the fragment
        // becomes visible.
        CouponGameSearchReportHelper.reportCouponGameRecommendVisit(
            reportFragmentParamBean?.first_page_code,
            reportFragmentParamBean?.current_page_code,
            reportFragmentParamBean?.first_page_id,
            reportFragmentParamBean?.current_page_id,
            reportFragmentParamBean?.from_page_code,
            reportFragmentParamBean?.from_page_id,
            reportFragmentParamBean?.from_ass_id
        )
    }

    /**
     * Nothing is reported when the item or its appInfo is null. The position is shifted by one for
     * the header, as in the download path.
     */
    private fun reportCouponGameItemClick(item: AssemblyInfoBean?, position: Int) {
        item?.run {
            appInfo?.apply {
                val exposureClickCommonParams = ReportHelperUtils.getExposureClickCommonParams(this, item)
                CouponGameSearchReportHelper.reportCouponGameRecommendClick(
                    reportFragmentParamBean?.first_page_code,
                    reportFragmentParamBean?.current_page_code,
                    reportFragmentParamBean?.first_page_id,
                    reportFragmentParamBean?.current_page_id,
                    reportFragmentParamBean?.from_page_code,
                    reportFragmentParamBean?.from_page_id,
                    reportFragmentParamBean?.from_ass_id,
                    "F12",
                    (position - 1).toString(),
                    packageName,
                    versionCode?.toString(),
                    channelInfo,
                    extraChannelInfo,
                    exposureClickCommonParams
                )
            }
        }
    }

    /**
     * Exposure for this page is reported through CouponGameSearchReportHelper in the observer and
     * the scroll listener, and this override returns false for the base class switch.
     */
    override fun enableAssReport(): Boolean {
        return false
    }

    private fun setLayoutManager() {
        // 处理 逻辑的 grid 布局
        val gridLayoutManager = GridLayoutManager(context, UIColumnHelper.getCommCount() * 4, GridLayoutManager.VERTICAL, false)
        // With getCommCount() of 2 the grid has 8 spans, so up to eight type-10 items share a row,
        // while the type-1 header spans all 8.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // items of view type 10 take a single span, everything else fills the row
                return when (mCouponGameSearchAdapter.getItemViewType(position)) {
                    10 -> 1
                    else -> UIColumnHelper.getCommCount() * 4
                }
            }
        }
        binding.rvAssembly.layoutManager = gridLayoutManager
    }

    /**
     * The column count may change with the configuration, so the layout manager is rebuilt. The
     * list stays invisible until the posted notifyDataSetChanged rebinds every item under the new
     * spans.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setLayoutManager()
        binding.rvAssembly.visibility = View.INVISIBLE
        binding.rvAssembly.post {
            mCouponGameSearchAdapter.notifyDataSetChanged()
            binding.rvAssembly.visibility = View.VISIBLE
        }
    }

    override fun supportLoadAndRetry(): Boolean = true

    companion object {
        private const val TAG: String = "CouponGameRecommendFragment"

        /**
         * Both arguments are optional. A null coupon leaves the scope null in initParam, so no
         * page request is made.
         */
        fun newInstance(
            reportPageParamBean: ReportPageParamBean? = null,
            mVipUserCouponBean: VipUserCouponBean? = null
        ): CouponGameRecommendFragment {
            val observeDownloadFragment = CouponGameRecommendFragment()
            val bundle = Bundle()
            bundle.putSerializable("report_page_param_bean", reportPageParamBean)
            bundle.putSerializable("scopeInfo", mVipUserCouponBean)
            observeDownloadFragment.arguments = bundle
            return observeDownloadFragment
        }
    }
}
