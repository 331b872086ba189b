/*
 * Shows a page of assembly rows for a removed app, fetched through DetailRemoveViewModel and
 * rendered by AppDetailRemoveProviderAdapter. initParam reads the page config and copies its page
 * id into the view model, the fragment report params and the shared ReportArgsHelper. initData
 * requests the first page, and onLoadMore requests later ones. Every response posted to
 * pageAssListLiveData passes through dealData. dealData either rebuilds the whole list (pull or
 * page refresh) or appends a batch (load more), then turns off load-more when a batch comes back
 * null or empty.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseCommonAssemblyFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel.GetListDataType
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppDetailRemoveProviderAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.AppDetailRemoveFragmentBinding

class AppDetailRemovedFragment :
    BaseCommonAssemblyFragment<DetailRemoveViewModel, AppDetailRemoveFragmentBinding, AssemblyInfoBean>() {
    /**
     * Built on first access, so mPageId must already be set at that point; initParam sets it.
     */
    private val mAdapter by lazy { newAdapter() }

    private fun newAdapter(): AppDetailRemoveProviderAdapter {
        // The !! throws if mPageId is still null when the adapter is first created.
        return AppDetailRemoveProviderAdapter(mPageId!!)
    }

    @SuppressLint("SuspiciousIndentation")
    private fun dealData(respData: PageAssemblyListResp?) {
        (activity as? NewAppDetailActivity)?.hideSkeletonDiagram()
        // Returns early, without touching the list or load-more state, when a page after the first
        // reports the same pageNum as pageIndex and isAssPageData is false. For example, pageIndex
        // 3 with pageNum 3 stops here.
        if (pageIndex > 1 && respData != null && pageIndex == respData.pageNum && !respData.isAssPageData) {
            GCLog.e(
                TAG,
                "dealData: pageIndex = respData.pageNum(${pageIndex}), return"
            )
            return
        }
        // Every call that passes the check above puts a fresh header bean at index 0 of
        // dataCompleteList. handlePullOrPageRefresh later hands that list to the adapter.
        val addRemoveHeader: AssemblyInfoBean = viewModel.addRemoveHeader()
        viewModel.dataCompleteList.add(0, addRemoveHeader)
        // A null response gives a null list type, which is passed to isPullOrPageRefresh as is.
        if (viewModel.isPullOrPageRefresh(respData?.getListDataType)) {
            handlePullOrPageRefresh(respData)
        } else {
            if (respData != null) {
                val assList = respData.assList
                if (!assList.isNullOrEmpty()) {

                    handleLoadMore(respData)
                } else {
                    noMoreData()
                }
            } else {
                noMoreData()
            }
        }
        // Runs after every branch, including the ones that just disabled load-more.
        setupLoadMore(viewModel, respData)
    }

    /**
     * Defaults to PAGE_REFRESH, and the assembly index falls back to 1 when mAssIndex is null.
     */
    private fun getPageData(type: GetListDataType = GetListDataType.PAGE_REFRESH) {
        viewModel.getPageAssList(
            type,
            subMenuBean, mAssIndex ?: 1, pageIndex,
            innerStyle = innerStyle,
            pkgName = packageName,
            reservationType = reservationType,
            itemViewType = itemViewType
        )
    }

    private fun handleLoadMore(respData: PageAssemblyListResp) {
        val assList = respData.assList
        val list = assList ?: return
        if (mAdapter != null) {
            val commCount = UIColumnHelper.commCount
            // Re-binds the trailing rows before new data is appended. With one column, the last
            // row is notified only when there are at least two rows. Otherwise the last
            // 2*commCount rows are notified: commCount 2 with 10 rows notifies positions 9, 8, 7
            // and 6.
            if (commCount == 1) {
                if (mAdapter.data.size - 1 > 0) {
                    mAdapter.notifyItemChanged(mAdapter.data.size - 1)
                }
            } else {
                for (i in 0 until (2 * commCount)) {
                    if (mAdapter.data.size >= i + 1) {
                        mAdapter.notifyItemChanged(mAdapter.data.size - (i + 1))
                    }
                }
            }
        }
        // The preload threshold becomes the size of this batch.
        mAdapter?.loadMoreModule?.preLoadNumber = list.size
        mAdapter?.loadMoreModule?.loadMoreComplete()
        if (list.isEmpty()) {
            noMoreData()
        } else {
            mAdapter?.addData(list)
        }
        // The loop leaves itemViewType set to the last item's type, which the next getPageData
        // call sends.
        val assList1 = respData.assList
        if (assList1 != null) {
            val iterator: Iterator<*> = assList1.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next() as AssemblyInfoBean
                itemViewType = item.itemViewType
            }
        }
    }

    private fun handlePullOrPageRefresh(respData: PageAssemblyListResp?) {
        // A failed refresh shows the retry view only when the adapter has no rows; existing rows
        // stay on screen.
        if (respData == null) {
            if (mAdapter.data.isNullOrEmpty()) {
                if (activity is NewAppDetailActivity) {
                    (activity as NewAppDetailActivity).showRetryView()
                }
            }
            return
        }
        if (activity is NewAppDetailActivity) {
            (activity as NewAppDetailActivity).showContentView()
        }
        pagePlayDetector?.pause()
        showContentView()
        // dataCompleteList already starts with the header, so the fetched items follow it, and
        // setList replaces the adapter's whole content.
        respData.assList?.let {
            viewModel.dataCompleteList.addAll(it)
        }
        mAdapter?.setList(viewModel.dataCompleteList)
        // Passes the recycler view, a page tag, the number 6, the page id (0 when null) and the
        // current time to the base class's draw callback.
        registerMainContentDrawCallback(
            binding.rvAssembly, "app_detail", 6,
            "${mPageId ?: 0}", System.currentTimeMillis()
        )
        // A null or empty assList skips this step.
        val bean = respData.assList?.firstOrNull()
        // A refresh takes its itemViewType from the first item, whereas load-more takes it from
        // the last.
        if (bean != null) {
            itemViewType = bean.itemViewType
        }
    }

    private fun noMoreData() {
        mAdapter?.loadMoreModule?.isEnableLoadMore = false
    }

    companion object {
        const val TAG = "AppDetailRemovedFragment"
        const val HEADER_TYPE_ITEM_POS = 0
        fun newInstance(): AppDetailRemovedFragment {
            return AppDetailRemovedFragment()
        }
    }


    override fun childItemDownloadEventId(): String {
        // Returns a fixed event id once the adapter holds any item, and the base class's id
        // otherwise.
        return if (mAdapter != null && mAdapter.itemCount > 0) {
            "8810085104"
        } else super.childItemDownloadEventId()
    }

    override fun getAssembliesAdapter(): BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>? {
        return mAdapter
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.app_detail_remove_fragment
    }

    override fun initData() {
        super.initData()
        getPageData()
        mAdapter?.bindReportPageParamBean(reportFragmentParams())
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.pageAssListLiveData.observe(this) {
            GCLog.d(TAG, "pageAssListLiveData $it")
            dealData(it)
        }
    }

    override fun initParam() {
        super.initParam()
        // The page config decides every page id below; a missing config or pageId yields 0
        // throughout.
        subMenuBean = BaseConfigMonitor.getAppDetailRemovePage()
        mPageId = subMenuBean?.pageId ?: 0
        viewModel.firstPageId = subMenuBean?.pageId ?: 0
        viewModel.currentPageId = subMenuBean?.pageId ?: 0
        subMenuBean?.pageId?.let {
            // reportFragmentParams is looked up separately for each field, and nothing is set when
            // pageId is null.
            reportFragmentParams()?.first_page_id = it.toString()
            reportFragmentParams()?.current_page_id = it.toString()
        }
        ReportArgsHelper.first_page_id = subMenuBean?.pageId ?: 0
        ReportArgsHelper.current_page_id = subMenuBean?.pageId ?: 0
        ReportArgsHelper.current_page_code = ReportPageCode.PAGE_APP_DETAIL_REMOVED.code
    }

    /**
     * Ignores the activity's params and builds new ones with the detail page as the first page
     * code.
     */
    override fun initReportFragmentParams(reportActivityParamBean: ReportPageParamBean?): ReportPageParamBean? {
        val fragementParams = ReportPageParamBean()
        fragementParams.first_page_code = ReportPageCode.AppDetails.code
        fragementParams.current_page_code = ReportPageCode.PAGE_APP_DETAIL_REMOVED.code
        return fragementParams
    }

    override fun initView() {
        // Must be assigned before super.initView, which uses assRecyclerView.
        super.assRecyclerView = binding.rvAssembly
        super.initView()
    }

    /**
     * Left empty; the first request is made from initData instead.
     */
    override fun lazyLoad() {
    }

    override fun onLoadMore() {
        super.onLoadMore()
        // super.onLoadMore runs first, then the next page is requested as LOAD_MORE.
        getPageData(GetListDataType.LOAD_MORE)
    }

    override fun onVisible() {
        super.onVisible()
        // Writes the same shared report ids and page code as initParam each time the page becomes
        // visible.
        ReportArgsHelper.first_page_id = subMenuBean?.pageId ?: 0
        ReportArgsHelper.current_page_id = subMenuBean?.pageId ?: 0
        ReportArgsHelper.current_page_code = ReportPageCode.PAGE_APP_DETAIL_REMOVED.code
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }
}
