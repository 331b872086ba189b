/*
 * Shows assembly items in a six-column vertical grid and manages its paging. initView calls
 * initRecyclerView, which wires together the layout manager built in init, the span lookup, the
 * grid decoration and the adapter's load-more module; that module's trigger calls the overridable
 * onLoadMore. For each page response, setupLoadMore stores paging state here and in the view
 * model, then either keeps load-more enabled or calls loadMoreEnd to close the list. On a
 * configuration change the decoration span and adapter data are recomputed, and exposure is
 * reported again.
 */
package com.hihonor.gamecenter.bu_base.mvvm.fragment

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.PageInfoBean
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_ui.layoutManager.WrapGridLayoutManager
import com.hihonor.gamecenter.bu_base.adapter.base.MainPageAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.ext.disableOverScroll
import com.hihonor.gamecenter.bu_base.ext.enableOverScroll
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseAssemblyViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.uitls.NodeDataHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.LoadingMoreView
import com.hihonor.gamecenter.bu_base.widget.decoration.GridMainAssemblyDecoration
import com.hihonor.gamecenter.com_utils.ext.fastLazy
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import unnamed.MiscHelperUtils

/**
 * Description: Common assembly list fragment with some basic functions
 */

@Suppress("UNCHECKED_CAST")
abstract class BaseCommonAssemblyFragment<VM : BaseDataViewModel<*>, VB : ViewDataBinding,
        T : AssemblyInfoBean> : BaseAssembliesDownloadFragment<VM, VB, T>() {

    /**
     * These three values are copied from the last assembly of the final page in setupLoadMore and
     * decide whether that assembly can keep paging.
     */
    var reservationType = 0
    var itemViewType = 0
    var innerStyle = 0
    /**
     * This starts at ASS_INDEX_INIT and is replaced by the assIndex of each non-page response.
     */
    var mAssIndex: Int? = ASS_INDEX_INIT
    /**
     * This holds the latest pageNum and is passed to the reserve-online transform when the
     * configuration changes.
     */
    var pageIndex = 1
    var packageName: String? = null
    var mFromPageCode: String = ""
    var mFromPageId: Int = 0
    var assRecyclerView: HwRecyclerView? = null
    var subMenuBean: PageInfoBean? = null
    private var mGridLayoutManager: WrapGridLayoutManager? = null

    open fun onLoadMore() {}

    val gridDecoration by fastLazy { GridMainAssemblyDecoration() }

    /**
     * Subclasses return false to keep overscroll disabled even after the list has ended.
     */
    open val enableOverScroll = true

    /**
     * The decoration must get its span count before it is added, and the lookup must be set on the
     * manager before the manager is attached. Overscroll stays disabled until loadMoreEnd runs.
     */
    open fun initRecyclerView() {
        gridDecoration.spanCount = getGridSpanSize()
        assRecyclerView?.addItemDecoration(gridDecoration)
        assRecyclerView?.disableOverScroll()
        assRecyclerView?.itemAnimator = null
        mGridLayoutManager?.spanSizeLookup = mComSpanSizeLookup
        assRecyclerView?.layoutManager = mGridLayoutManager
        assRecyclerView?.background = null
        assRecyclerView?.adapter = assembliesAdapter
        assembliesAdapter?.bindLifecycleOwner(this@BaseCommonAssemblyFragment)
        assembliesAdapter?.bindViewLifecycleOwner(fragmentViewLifecycleOwner)
        // Load-more fires automatically, even when the first page does not fill the screen, and
        // each trigger goes to onLoadMore.
        assembliesAdapter?.loadMoreModule?.let { module ->
            module.isEnableLoadMoreIfNotFullPage = true
            module.loadMoreView = LoadingMoreView()
            module.isAutoLoadMore = true
            module.isEnableLoadMore = true
            module.setOnLoadMoreListener {
                onLoadMore()
            }
        }

        initPagePlayDetector(mPageId, false)
    }

    /**
     * This maps the common column count to a span: a count of 2 gives 3, a count of 3 gives 2, and
     * any other count gives GRID_SPAN_COUNT.
     */
    private fun getGridSpanSize(): Int {
        return when (UIColumnHelper.getCommCount()) {
            PAD_LAYOUT_LAND_COUNT -> INSTALL_MANAGER_PAD_LAYOUT_LAND_COUNT
            PAD_LAYOUT_PORT_COUNT -> PAD_LAYOUT_LAND_COUNT
            else -> GRID_SPAN_COUNT
        }
    }

    private fun isInstallManagerPage(): Boolean {
        return ReportArgsHelper.first_page_code == ReportPageCode.UpdateManage.code ||
                ReportArgsHelper.first_page_code == ReportPageCode.InstallManage.code
    }

    private fun getInstallManagerGridSpanSize(): Int {
        return when (UIColumnHelper.getCommCount()) {
            PAD_LAYOUT_PORT_COUNT -> INSTALL_MANAGER_PAD_LAYOUT_LAND_COUNT
            else -> GRID_SPAN_COUNT
        }
    }

    // Span size per item view type; unknown types fill the whole row
    private val mComSpanSizeLookup: SpanSizeLookup = object : SpanSizeLookup() {
        // Every span is a share of the manager's 6 columns. A position with no bean takes the full
        // row.
        override fun getSpanSize(position: Int): Int {
            val bean = assembliesAdapter?.data?.elementAtOrNull(position) ?: return GRID_SPAN_COUNT
            return when (bean.itemViewType) {
                // Worked example: with a column count of 3, this gives 6 - 6 / 3 = 4 spans.
                132 -> {
                    GRID_SPAN_COUNT - GRID_SPAN_COUNT / UIColumnHelper.getCommCount()
                }

                // Worked example: with a column count of 3, this gives 6 / 3 = 2 spans, which
                // fills the row left by the type above.
                128 -> {
                    GRID_SPAN_COUNT / UIColumnHelper.getCommCount()
                }

                // These types use getGridSpanSize, so one item takes 3, 2 or 6 spans.
                5,
                37,
                55,
                131 -> {
                    getGridSpanSize()
                }

                // A column count of 3 gives 3 spans; any other count takes the full row.
                3018 -> getInstallManagerGridSpanSize()
                else -> GRID_SPAN_COUNT
            }
        }
    }

    init {
        // The manager is built with GRID_SPAN_COUNT columns and scrolls only vertically. Its span
        // lookup is attached later, in initRecyclerView.
        mGridLayoutManager = object : WrapGridLayoutManager(activity, GRID_SPAN_COUNT, RecyclerView.VERTICAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }

            override fun canScrollVertically(): Boolean {
                return true
            }
        }
    }

    override fun initView() {
        initRecyclerView()
    }

    /**
     * Marks the list as finished, so it must only be called once no more pages will follow.
     */
    fun loadMoreEnd() {
        assembliesAdapter?.loadMoreModule?.loadMoreEnd(true)
        val adapterCount = assembliesAdapter?.data?.size ?: 0
        val lastRowItemCount = gridDecoration.getLastRowItemCount(assRecyclerView)
        // Only the items in the last row are rebound. Worked example: with 10 items and 4 in the
        // last row, positions 6 to 9 are refreshed. A value of -1 from the decoration skips the
        // refresh.
        if (lastRowItemCount > -1 && adapterCount > lastRowItemCount) {
            assembliesAdapter?.notifyItemRangeChanged(adapterCount - lastRowItemCount, lastRowItemCount)
        }
        gridDecoration.setLoadMoreEnd()
        if (enableOverScroll) {
            assRecyclerView?.enableOverScroll()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        GCLog.d(TAG, "Fragment config changed")
        // This runs before the context check, so the decoration tracks the new column count even
        // when the fragment is detached.
        gridDecoration.spanCount = getGridSpanSize()

        if (context == null) {
            return
        }

        // The data transforms and the re-report below need this adapter type.
        if (assembliesAdapter !is MainPageAssembliesProviderMultiAdapter) {
            GCLog.i(
                TAG,
                "Fragment config changed  $assembliesAdapter is not MainPageAssembliesProviderMultiAdapter"
            )
            return
        }

        if (innerStyle == 1) {
            NodeDataHelper.transReserveOnlineList(
                pageIndex,
                (assembliesAdapter as MainPageAssembliesProviderMultiAdapter).data
            )
        }

        // The row-grouping transforms run only when the device type is not 0. The same data list
        // is changed in place, in this order.
        if (HonorDeviceUtils.getDeviceType() != 0) {
            (assembliesAdapter as MainPageAssembliesProviderMultiAdapter).data.let {
                NodeDataHelper.transRankingTabList(it)
                NodeDataHelper.transGridSingleLineVScrollList(it, false)
                NodeDataHelper.transGridSingleLineVScrollList(it, filterItemViewType = 37)
                NodeDataHelper.transNewRecommendGridSingleLineVScrollList(it)
                NodeDataHelper.changedNewGameZoneList(it)
            }
        }

        (assembliesAdapter as MainPageAssembliesProviderMultiAdapter).notifyDataSetChanged()
        val adapter = assembliesAdapter
        assRecyclerView?.apply {
            // The adapter reference is captured now, and the exposure report runs 600 ms later on
            // the recycler view's handler.
            postDelayed({
                reportRvExposure(this, (adapter as MainPageAssembliesProviderMultiAdapter).data, false)
            }, 600L)
        }
    }

    /**
     * The adapter is destroyed before the superclass teardown.
     */
    override fun onDestroy() {
        assembliesAdapter?.onDestroy()
        super.onDestroy()
    }

    /**
     * Because && binds tighter than ||, RESERVE_VERTICAL_SCROLL qualifies only when lastInnerStyle
     * is 1. The other three types qualify for any style.
     */
    fun supportLoadMoreType(itemViewType: Int, lastInnerStyle: Int): Boolean {
        return (
            itemViewType == AssemblyItemTypes.SINGLE_LINE
                || itemViewType == AssemblyItemTypes.RESERVE_VERTICAL_SCROLL
                && lastInnerStyle == 1
                || itemViewType == AssemblyItemTypes.NEW_GAME_ZONE_VERTICAL_PICTURE_VIDEO
                || itemViewType == AssemblyItemTypes.RECOMMEND_SINGLE_LINE
            )
    }

    /**
     * A null response does nothing.
     */
    fun setupLoadMore(viewModel: BaseAssemblyViewModel<*>?, respData: PageAssemblyListResp?) {
        val adapter = assembliesAdapter
        respData ?: return
        // In page-level paging, only the page index is recorded. Loading ends on an empty assembly
        // list, or when pageTotal is known (not -1) and pageNum has reached it.
        if (respData.isAssPageData) {
            viewModel?.lastAssPageIndex = respData.pageNum
            if (respData.assList.isNullOrEmpty() || respData.pageTotal > -1 &&
                respData.pageNum >= respData.pageTotal
            ) {
                loadMoreEnd()
            }
            return
        }
        // The in-assembly branch applies only on the final page (pageTotal == pageNum), where the
        // last assembly may hold more items than were sent.
        mAssIndex = respData.assIndex
        pageIndex = respData.pageNum

        val lastAss = respData.assList?.lastOrNull()
        var continueRequest = false
        if (lastAss != null && respData.pageTotal == respData.pageNum) {
            innerStyle = lastAss.innerStyle
            reservationType = lastAss.reservationType
            itemViewType = if (lastAss.itemViewType > 0) {
                lastAss.itemViewType
            } else {
                MiscHelperUtils.getItemTypeForBean(lastAss, AssemblyItemTypes, lastAss.type)
            }
            // Worked example: with lastAssSize 10 and itemTotal 25, continueRequest is true. If
            // the type is supported, load-more stays on, the view model gets the ids for the next
            // request, and the method returns early.
            continueRequest = respData.lastAssSize < lastAss.itemTotal
            if (supportLoadMoreType(itemViewType, innerStyle)) {
                if (continueRequest) {
                    adapter?.loadMoreModule?.isEnableLoadMore = true
                    viewModel?.setContinueRequest(true)
                    viewModel?.mLastAssHasAd = lastAss.assHasAd
                    viewModel?.lastAssId = lastAss.assId
                    viewModel?.lastReqId = respData.reqId
                    return
                }
            }
        }
        // Every other path clears the ad flag and the continue flag. The list ends only if
        // pageTotal is known and reached; otherwise load-more stays in its current state.
        viewModel?.mLastAssHasAd = false
        viewModel?.setContinueRequest(false)
        if (respData.pageTotal > -1 && respData.pageNum >= respData.pageTotal) {
            loadMoreEnd()
        }
    }

    companion object {

        /**
         * The grid uses six columns, so two, three and six columns per row all divide it evenly.
         */
        const val GRID_SPAN_COUNT = 6
        const val PAD_LAYOUT_LAND_COUNT = 2
        const val PAD_LAYOUT_PORT_COUNT = 3
        const val INSTALL_MANAGER_PAD_LAYOUT_LAND_COUNT = 3
        const val ASS_INDEX_INIT = 1

        private val TAG = BaseCommonAssemblyFragment::class.simpleName
    }
}
