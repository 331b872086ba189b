/*
 * Binds a list page to a view model and a callback. The constructor takes the recycler view,
 * refresh layout and adapter from the callback, sets up debounced item clicks, load-more and
 * pull-to-refresh, watches the view model for load-more failures, and clears its view references
 * when the owner is destroyed. Callers then pass each result page to setListData. On a refresh it
 * replaces the list. Otherwise it appends, using a page index kept as a tag on the recycler view
 * to drop pages that are not newer than the last one.
 */
package com.hihonor.gamecenter.bu_base.mvvm.comlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.ext.disableOverScroll
import com.hihonor.gamecenter.bu_base.ext.enableOverScroll
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.widget.LoadingMoreView
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

open class ComListPageHelper<T, A : BaseQuickAdapter<T, BaseViewHolder>> {

    private var mRecyclerView: HwRecyclerView? = null
    private var mSwipeRefreshLayout: HwSwipeRefreshLayout? = null

    var viewModel: BaseDataViewModel<*>

    var callback: ComListPageCallback<T, A>

    //根据业务需求开关点击事件转换开关
    var isAddItemClick = true
    var isAddItemChildClick = true
    var isEnableLoadMore = true //是否开启加载更多功能
    private val loadMoreTextColor: Int?
    private val needOverScroll: Boolean

    constructor(
        viewModel: BaseDataViewModel<*>,
        callback: ComListPageCallback<T, A>,
        owner: LifecycleOwner,
        isAddItemClick: Boolean = true,
        isAddItemChildClick: Boolean = true,
        isEnableLoadMore: Boolean = true,
        loadMoreTextColor: Int? = null,
        needOverScroll: Boolean = false
    ) {
        this.isAddItemClick = isAddItemClick
        this.isAddItemChildClick = isAddItemChildClick
        this.isEnableLoadMore = isEnableLoadMore
        this.loadMoreTextColor = loadMoreTextColor
        this.needOverScroll = needOverScroll
        this.viewModel = viewModel
        this.callback = callback
        // initView must run first: initAdapter assigns mAdapter, which the load-more observer and
        // the refresh callback both use later.
        initView()
        initListener(owner)
        lifecycleListener(owner)
    }

    private fun lifecycleListener(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    // Drops the view references and click listeners; the adapter itself stays
                    // assigned.
                    onDestroy()
                }
                else -> {

                }
            }
        })
    }

    lateinit var mAdapter: A
    private fun initAdapter() {
        mAdapter = callback.getAdapter()
        mRecyclerView?.layoutManager = callback.getLayoutManager()
        mRecyclerView?.adapter = mAdapter
        // The header is not shown while the adapter shows its empty view.
        mAdapter.headerWithEmptyEnable = false
        //事件点击防止连点处理
        if (isAddItemClick) {
            mAdapter.setOnItemClickListener { _, _, position ->
                if (ViewClickUtil.isFastDoubleClick()) {
                    GCLog.i(TAG, "ComListPageHelper isAddItemClick return current isFastDoubleClick")
                    return@setOnItemClickListener
                }
                val item = mAdapter.getItem(position)
                // Both report holders get the position before the callback runs, so any reporting
                // done inside onItemClick reads this position.
                ReportArgsHelper.item_pos = position
                XReportParams.AssParams.item_pos = position
                callback.onItemClick(item, position)
            }
        }

        if (isAddItemChildClick) {
            mAdapter.setOnItemChildClickListener { _, view, position ->
                if (ViewClickUtil.isFastDoubleClick()) {
                    GCLog.i(TAG, "ComListPageHelper isAddItemChildClick return current isFastDoubleClick")
                    return@setOnItemChildClickListener
                }
                // Unlike the item click, a position with no item here returns quietly instead of
                // reaching the callback.
                val item = mAdapter.getItemOrNull(position) ?: return@setOnItemChildClickListener
                ReportArgsHelper.item_pos = position
                XReportParams.AssParams.item_pos = position
                callback.onItemChildClick(item, view, position)
            }
        }

        if (isEnableLoadMore) {
            // Load-more does not fire on its own while the list is shorter than the screen, and
            // loading starts once the list scrolls to 20 items from its end.
            mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            mAdapter.loadMoreModule.loadMoreView = LoadingMoreView(loadMoreTextColor)
            mAdapter.loadMoreModule.preLoadNumber = 20
            mAdapter.loadMoreModule.isAutoLoadMore = true
            mAdapter.loadMoreModule.isEnableLoadMore = true
            mAdapter.loadMoreModule.setOnLoadMoreListener {
                callback.onLoadMore()
            }
        }
    }


    private fun initSwipeRefreshLayout() {
        mSwipeRefreshLayout?.let {
            it.post { it.setPadding(0, 0, 0, 0) }
            it.setIsShowText(false)
            it.setCallback(object : HwSwipeRefreshLayout.Callback {
                override fun isEnabled(): Boolean {
                    return callback.isEnabledSwipeRefresh()
                }

                override fun needToWait(): Boolean {
                    return true
                }

                override fun onScrollUp() {}
                override fun onRefreshStart() {
                    // A refresh turns load-more back on, because setListData turns it off after
                    // the last page.
                    if (isEnableLoadMore) {
                        mAdapter.loadMoreModule.isEnableLoadMore = true
                    }
                    callback.onRefresh()
                }
            })
        }
    }

    fun initListener(owner: LifecycleOwner) {
        viewModel.loadMoreResult.observe(owner, Observer {
            // Only a failed load is handled here; successful pages reach the adapter through
            // setListData.
            if (!it) {
                mAdapter.loadMoreModule.loadMoreFail()
            }
        })
    }

    fun initView() {
        this.mRecyclerView = callback.getRecyclerView()
        this.mSwipeRefreshLayout = callback.getSwipeRefreshLayout()
        if (callback.isEnableRegionCompat()) {
            this.mRecyclerView?.let { DeviceCompatUtils.regionCompat(it) }
        }
        if (needOverScroll) {
            // Starts with overscroll off; setListData turns it back on only once no more pages can
            // load.
            this.mRecyclerView?.let { it.disableOverScroll() }
        }
        initAdapter()
        initSwipeRefreshLayout()
    }

    fun onDestroy() {
        mRecyclerView = null
        mSwipeRefreshLayout = null
        mAdapter.setOnItemChildClickListener(null)
        mAdapter.setOnItemClickListener(null)
    }

    open fun setListData(data: List<T>?, getListDataType: Int?, isEnableLoadMore: Boolean = true, pageIndex: Int = -1) {
        // The page index from the previous call, or -1 if none was stored; the new index is
        // written straight after, so the next call compares against this one.
        var pageIndexCache = if (mAdapter.recyclerView.getTag(R.id.list_data_page_index) as? Int == null) -1 else mAdapter.recyclerView.getTag(R.id.list_data_page_index) as Int
        mAdapter.recyclerView.setTag(R.id.list_data_page_index, pageIndex)
        // With an empty adapter, the first page is always added, whatever index was stored.
        if (mAdapter.data.isEmpty()) {
            pageIndexCache = -1
        }
        // Refresh path: the whole list is replaced and the swipe spinner stops.
        if (viewModel.isPullOrPageRefresh(getListDataType)) {
            stopRefresh()
            mAdapter.setList(data)
            mAdapter.loadMoreModule.isEnableLoadMore = isEnableLoadMore
            if (!isEnableLoadMore) {
                // No further pages: load-more ends with its end view kept visible (false), and
                // overscroll comes back.
                mAdapter.loadMoreModule.loadMoreEnd(false)
                if (needOverScroll) {
                    mRecyclerView?.let { it.enableOverScroll() }
                }
            } else if (needOverScroll) {
                mRecyclerView?.let { it.disableOverScroll() }
            }
        } else {
            if (data == null || data.isEmpty()) {
                // An empty or null later page ends load-more and hides the end view (true).
                mAdapter.loadMoreModule.loadMoreEnd(true)
                mAdapter.loadMoreModule.isEnableLoadMore = false
                if (needOverScroll) {
                    mRecyclerView?.let { it.enableOverScroll() }
                }
            } else {
                // Example: stored index 2 and incoming pageIndex 2, so the page is skipped as a
                // repeat; incoming 3 is appended. A caller that always passes the default -1
                // leaves the stored index at -1, so every page is appended.
                if (pageIndexCache == -1 || pageIndexCache < pageIndex){
                    mAdapter.addData(data)
                }
                // Load-more is marked complete even when the page was skipped, so the footer does
                // not stay in its loading state.
                mAdapter.loadMoreModule.loadMoreComplete()
                mAdapter.loadMoreModule.isEnableLoadMore = isEnableLoadMore
                if (needOverScroll) {
                    mRecyclerView?.let { it.disableOverScroll() }
                }
            }
        }
    }

    /**
     * Open so subclasses can change how the refresh state is ended; setListData calls it on every
     * refresh result.
     */
    open fun stopRefresh() {
        mSwipeRefreshLayout?.notifyRefreshStatusEnd()
    }

    companion object{
        const val TAG = "ComListPageHelper"
    }
}
