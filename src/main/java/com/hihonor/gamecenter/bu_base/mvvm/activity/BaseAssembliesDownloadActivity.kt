/*
 * An abstract activity base for download-capable assembly list pages, built on an adapter that
 * each subclass supplies. Item and child clicks first write the effective item position into two
 * report holders, then go to abstract callbacks. Event-bus reservation changes update the
 * flash-sale schedule data and notify the matching rows with string payloads. On download refresh,
 * IO code walks each row and its nested app, image and benefit lists, syncing matching AppInfoBean
 * data and notifying the outer row or the inner child adapter on Main. Observers are added in
 * initLiveDataObserve and removed in onDestroy.
 */
package com.hihonor.gamecenter.bu_base.mvvm.activity

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.layout.PullToLeftViewGroupLayout
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseAssembliesDownloadActivity<VM : BaseDataViewModel<*>, VB : ViewDataBinding, T : AssemblyInfoBean> :
    BaseBuDownloadActivity<VM, VB>() {
    protected val TAG: String? = BaseAssembliesDownloadActivity::class.simpleName
    private var mPageId: Int? = null

    /**
     * This is called again at each use, not cached. If it returns null when initLiveDataObserve
     * runs, no click listeners are attached. A later null makes the refresh paths return early.
     */
    abstract fun getAssembliesAdapter(): BaseAssembliesProviderMultiAdapter<T>?
    
    override fun initData() {
        // 子类实现具体初始化逻辑
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        initEventObserve()

        // Both listeners are attached only if the adapter exists at this moment, after the event
        // observers are in place.
        getAssembliesAdapter()?.setOnItemChildClickListener { adapter, view, pos ->
            handleItemChildClick(adapter, view, pos)
        }
        getAssembliesAdapter()?.setOnItemClickListener { adapter, view, pos ->
            handleItemClick(adapter, view, pos)
        }
    }

    private fun handleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        val item: T? = getAssembliesAdapter()?.getItemOrNull(pos)
        // A child view reports its index through its tag as an Int. Any other tag, or none, gives
        // -1, meaning "no child".
        val childPos: Int = view.tag as? Int ?: -1
        GCLog.i(TAG, "setOnItemChildClickListener viewid=${view.id},childPos=$childPos,pos=$pos")
        // Examples: childPos 2 gives 2. With childPos -1 and item.position 3 the result is 3, and
        // with item.position -1 it is pos. A null item makes item?.position null, which passes the
        // != -1 test and yields null, so the elvis falls back to pos.
        val itemPos = when {
            childPos == -1 -> if (item?.position != -1) item?.position else pos
            else -> childPos
        } ?: pos

        // Both report holders are set before the callback runs, so any report the subclass sends
        // from the callback reads this position.
        ReportArgsHelper.item_pos = itemPos
        XReportParams.AssParams.item_pos = itemPos

        onItemChildClickCallBack(view, pos, childPos, item)
    }


    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        val item: T? = getAssembliesAdapter()?.getItemOrNull(pos)

        // For example, adapter pos 5 with item.position 2 gives 2, while item.position -1 or a
        // missing item gives 5.
        val itemPos =
            if (item != null && item.position != -1) item.position else pos

        ReportArgsHelper.item_pos = itemPos
        XReportParams.AssParams.item_pos = itemPos

        onItemClickCallBack(item, view, pos)
    }

    abstract fun onItemChildClickCallBack(view: View, position: Int, childPos: Int, itemData: T?)

    abstract fun onItemClickCallBack(itemData: T?, view: View, position: Int)

    private fun initEventObserve() {
        // The first event carries a Pair of schedule id and the new ordered state. The second
        // carries the new reservation count as an Int.
        XEventBus.observe(this, "refresh_mall_reservation", false) { pair: Pair<Long, Boolean> ->
            handleRefreshMallBannerEvent(pair)
        }
        XEventBus.observe(this, "refresh_mall_reservation_count", false) { userOrderCount: Int ->
            handleRefreshMallOrderCountEvent(userOrderCount)
        }
    }

    private fun handleRefreshMallBannerEvent(pair: Pair<Long, Boolean>) {
        val scheduleId: Long = pair.first
        val hasOrdered: Boolean = pair.second
        refreshMallBanner(scheduleId, hasOrdered)
    }

    private fun handleRefreshMallOrderCountEvent(userOrderCount: Int) {
        refreshMallOrderCount(userOrderCount)
    }

    /**
     * Removes both observers that initEventObserve registered, so events that come after
     * destruction no longer reach this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        XEventBus.removeObserve("refresh_mall_reservation", this)
        XEventBus.removeObserve("refresh_mall_reservation_count", this)
    }

    open fun downloadEventId(): String {
        return ""
    }

    /**
     * The list is read once, and the loop then runs on IO with a hop to Main for each notify. Any
     * exception ends the whole walk and is only logged, so rows after the failure are not
     * refreshed.
     */
    override suspend fun refreshItem(refreshBean: AssemblyRefreshBean) {
        super.refreshItem(refreshBean)
        val data = getAssembliesAdapter()?.data
        if (data.isNullOrEmpty()) {
            return
        }
        withContext(Dispatchers.IO) {
            runCatching {
                // getOrNull skips positions that no longer exist if the list shrinks while the IO
                // loop is running.
                for (pos in 0 until data.size) {
                    val item = data.getOrNull(pos) ?: continue
                    // 先刷外面的
                    if (isCanRefreshItem(item.appInfo, refreshBean)) {
                        // The data is synced before the notify so that the rebind reads the
                        // updated download state.
                        refreshBean.syncDataToAppInfo(item.appInfo)
                        withContext(Dispatchers.Main) {
                            getAssembliesAdapter()?.notifyItemChanged(pos, "payloads_progress")
                        }
                    }
                    // 在刷里面list的
                    for (childPos in 0 until item.appList.size) {
                        // childPos is the index within this nested list. The app, image and
                        // benefit lists each count from 0, and that index is passed to the child
                        // adapter unchanged.
                        notifyChildItemChanged(item.appList[childPos], refreshBean, pos, childPos)
                    }
                    // 在刷新图集的
                    for (childPos in 0 until item.imgList.size) {
                        notifyChildItemChanged(item.imgList[childPos].adAppInfo, refreshBean, pos, childPos)
                    }
                    // 刷福利
                    for (childPos in 0 until item.benefitBriefList.size) {
                        notifyChildItemChanged(item.benefitBriefList[childPos].appInfo, refreshBean, pos, childPos)
                    }
                }
            }.onFailure {
                GCLog.e(TAG, "refreshItem onFailure:${it.message}")
            }
        }
    }

    /**
     * Does nothing unless isCanRefreshItem accepts the child. Otherwise it syncs the child and
     * picks the narrowest view update that is possible.
     */
    private suspend fun notifyChildItemChanged(
        childItem: AppInfoBean?,
        refreshBean: AssemblyRefreshBean,
        pos: Int,
        childPos: Int
    ) {
        if (isCanRefreshItem(childItem, refreshBean)) {
            refreshBean.syncDataToAppInfo(childItem)
            withContext(Dispatchers.Main) {
                val parentRecyclerView = getAssembliesAdapter()?.recyclerView
                val holder = parentRecyclerView
                    ?.
                findViewHolderForAdapterPosition(pos) as BaseViewHolder?
                holder ?: let {
                    getAssembliesAdapter()?.notifyItemChanged(pos, "payloads_refresh_cache_item")
                    GCLog.d(TAG, "level1 notifyItemChanged pos: $pos")
                    return@withContext
                }
                val recyclerView = holder.getViewOrNull<HwRecyclerView>(R.id.recycler_view_child)
                // A child in any state other than these three skips the refresh while the row's
                // pull view reports isStartToUpload. Children in these three states refresh
                // anyway.
                if (
                    childItem?.downloadState != DownloadStatus.INSTALLED.status &&
                    childItem?.downloadState != DownloadStatus.FAILED.status &&
                    childItem?.downloadState != DownloadStatus.INSTALL_FAILED.status
                ) {
                    val pullView: PullToLeftViewGroupLayout? = holder.getViewOrNull<PullToLeftViewGroupLayout>(
                            R.id.pull_more)
                    if (pullView?.isStartToUpload == true) {
                        GCLog.d(TAG, "pullView StartToUpload not refresh")
                        return@withContext
                    }
                }
                // If the row has no nested recycler view, the outer row is notified with the
                // progress payload.
                if (recyclerView == null) {
                    getAssembliesAdapter()?.notifyItemChanged(pos, "payloads_progress")
                    GCLog.d(TAG, "level1 notifyItemChanged pos: $pos")
                    return@withContext
                }
                // If the nested adapter is missing or of another type, the safe cast yields null
                // and no notify happens.
                val childAdapter = recyclerView.adapter as? BaseAssembliesProviderMultiAdapter<*>
                childAdapter?.notifyItemChanged(childPos, "payloads_progress")
                GCLog.d(TAG, "level2 notifyItemChanged pos: $pos childPos: $childPos")
            }
        }
    }

    private fun refreshMallBanner(scheduleId: Long, hasOrdered: Boolean) {
        // Runs in the view model's scope on Main and reads the adapter data inside the coroutine.
        getViewModel().viewModelScope.launch(Dispatchers.Main) {
            val data = getAssembliesAdapter()?.data ?: return@launch
            data.forEachIndexed { position, item ->
                item.flashSaleScheduleList?.forEach {
                    if (it.scheduleId == scheduleId) {
                        withContext(Dispatchers.Main) {
                            it.orderInfo?.hasOrdered = hasOrdered
                            val count = it.orderInfo?.orderUserCount
                            // Example: a count of 10 becomes 11 when hasOrdered is true and 9 when
                            // it is false, and a null count stays null. Every matching schedule
                            // notifies its row, so a row with two matches is notified twice.
                            it.orderInfo?.orderUserCount =
                                if (hasOrdered) count?.plus(1) else count?.minus(1)
                            getAssembliesAdapter()?.notifyItemChanged(position, "refresh_mall_reservation")
                        }
                    }
                }
            }
        }
    }

    private fun refreshMallOrderCount(userOrderCount: Int) {
        // A count of zero is ignored, so this event never sets a schedule's count to 0.
        if (userOrderCount == 0) {
            return
        }

        val data = getAssembliesAdapter()?.data
        if (data.isNullOrEmpty()) {
            return
        }
        // The data is taken before the launch and then walked on IO. Any exception is logged and
        // ends the remaining work.
        getViewModel().viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                for (pos in 0 until data.size) {
                    val item = data.getOrNull(pos) as? AssemblyInfoBean
                    val scheduleBriefList = item?.flashSaleScheduleList
                    if (scheduleBriefList.isNullOrEmpty()) {
                        continue
                    }
                    for (index in 0 until scheduleBriefList.size) {
                        // return@launch ends the whole coroutine. It stops at the first null
                        // schedule, so later schedules and rows are left as they are. A schedule
                        // whose count already matches is skipped.
                        val schedule = scheduleBriefList.getOrNull(index) ?: return@launch
                        val count = schedule.orderInfo?.orderUserCount
                        if (count == userOrderCount) {
                            continue
                        }
                        // The count is written on the IO thread before the Main notify, and there
                        // is one notify for each schedule that changed.
                        schedule.orderInfo?.orderUserCount = userOrderCount
                        // 只刷orderCount
                        withContext(Dispatchers.Main) {
                            getAssembliesAdapter()?.notifyItemChanged(pos, "refresh_mall_reservation_count")
                        }
                    }
                }
            }.onFailure {
                GCLog.e(TAG, "refreshMallOrderCount onFailure:${it.message}")
            }
        }
    }

    fun getMPageId(): Int? {
        return mPageId
    }

    fun setMPageId(mPageId: Int?) {
        this.mPageId = mPageId
    }
}
